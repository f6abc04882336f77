/*
 * Holds a ConstraintLayout with title and subtitle TextViews, and getRoot returns the layout.
 * There is no factory method; ListingCardBinding constructs it from the views it finds under
 * R.id.readonlyTitle.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.BindingRoot;

public final class TitleSubtitleBinding implements BindingRoot {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  public TitleSubtitleBinding(@NonNull final ConstraintLayout root, @NonNull final TextView title, @NonNull final TextView subtitle) {
    this.root = root;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
