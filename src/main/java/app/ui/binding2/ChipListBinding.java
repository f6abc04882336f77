/*
 * Binds an inflated view tree to twelve typed references: the LinearLayout root, a chip group, a
 * RecyclerView, a ConstraintLayout, a chip, and several text, image and layout views. bind looks
 * up each child by id in a fixed order and stops at the first one that is absent. It turns that id
 * into the message of a NullPointerException. The constructor only stores the views it receives.
 */
package app.ui.binding2;

import pl.ixdavia.android.lokalnie.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.BindingRoot;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;

import views.ViewLookup;

public final class ChipListBinding implements BindingRoot {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Chip chip;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout badgesRow;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView badgeText;

  public ChipListBinding(
      @NonNull final LinearLayout root,
      @NonNull final ChipGroup chipGroup,
      @NonNull final RecyclerView recyclerView,
      @NonNull final ConstraintLayout container,
      @NonNull final Chip chip,
      @NonNull final TextView title,
      @NonNull final TextView subtitle,
      @NonNull final ShapeableImageView avatar,
      @NonNull final TextView date,
      @NonNull final LinearLayout badgesRow,
      @NonNull final ImageView badgeIcon,
      @NonNull final TextView badgeText
  ) {
    this.root = root;
    this.chipGroup = chipGroup;
    this.recyclerView = recyclerView;
    this.container = container;
    this.chip = chip;
    this.title = title;
    this.subtitle = subtitle;
    this.avatar = avatar;
    this.date = date;
    this.badgesRow = badgesRow;
    this.badgeIcon = badgeIcon;
    this.badgeText = badgeText;
  }

  /**
   * Each step stores its id in id before the lookup, so when the labelled block is left by break,
   * id still names the missing view. Example: if R.id.chip is absent, chipGroup, recycler and
   * recipientView are found first, then the break reports chip. Views later in the order are not
   * examined once one is missing. A null lookup result is treated as missing.
   */
  @NonNull
  public static ChipListBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.chipGroup;
      final ChipGroup chipGroup = ViewLookup.findChildViewById(rootView, id);
      if (chipGroup == null) break missingId;

      id = R.id.recycler;
      final RecyclerView recycler = ViewLookup.findChildViewById(rootView, id);
      if (recycler == null) break missingId;

      // The view found under R.id.recipientView is stored in the container field.
      id = R.id.recipientView;
      final ConstraintLayout recipientView = ViewLookup.findChildViewById(rootView, id);
      if (recipientView == null) break missingId;

      id = R.id.chip;
      final Chip chip = ViewLookup.findChildViewById(rootView, id);
      if (chip == null) break missingId;

      id = R.id.title;
      final TextView title = ViewLookup.findChildViewById(rootView, id);
      if (title == null) break missingId;

      id = R.id.subtitle;
      final TextView subtitle = ViewLookup.findChildViewById(rootView, id);
      if (subtitle == null) break missingId;

      id = R.id.avatar;
      final ShapeableImageView avatar = ViewLookup.findChildViewById(rootView, id);
      if (avatar == null) break missingId;

      id = R.id.date;
      final TextView date = ViewLookup.findChildViewById(rootView, id);
      if (date == null) break missingId;

      id = R.id.badgesRow;
      final LinearLayout badgesRow = ViewLookup.findChildViewById(rootView, id);
      if (badgesRow == null) break missingId;

      // R.id.readBadgeIcon and R.id.secondaryLabel supply the badgeIcon and badgeText fields.
      id = R.id.readBadgeIcon;
      final ImageView readBadgeIcon = ViewLookup.findChildViewById(rootView, id);
      if (readBadgeIcon == null) break missingId;

      id = R.id.secondaryLabel;
      final TextView readBadgeText = ViewLookup.findChildViewById(rootView, id);
      if (readBadgeText == null) break missingId;

      // rootView itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ChipListBinding((LinearLayout) rootView, chipGroup, recycler, recipientView, chip, title, subtitle, avatar, date, badgesRow, readBadgeIcon, readBadgeText);
    }
    // Reached only through a break; getResourceName turns the failing id into its resource name
    // for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
