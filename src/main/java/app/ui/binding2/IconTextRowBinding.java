/*
 * Inflates a row layout and exposes its LinearLayout root, ImageView icon and TextView label,
 * which are found with androidx ViewBindings.findChildViewById.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import pl.ixdavia.android.lokalnie.R;

import bindings.BindingRoot;

public final class IconTextRowBinding implements BindingRoot {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  public IconTextRowBinding(@NonNull final LinearLayout root, @NonNull final ImageView icon, @NonNull final TextView label) {
    this.root = root;
    this.icon = icon;
    this.label = label;
  }

  /**
   * Inflates R.layout.selling_offer_detail_image; throws NullPointerException when a view is missing.
   */
  @NonNull
  public static IconTextRowBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated detached and attached to parent afterwards only when attachToParent is
    // true; parent must then be non-null.
    final View root = inflater.inflate(R.layout.selling_offer_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both lookups run before a single null check, so the error message names the layout resource
    // rather than the individual missing id.
    final ImageView icon = ViewBindings.findChildViewById(root, R.id.icon);
    final TextView label = ViewBindings.findChildViewById(root, R.id.label);
    // This check comes after the optional addView, so when it fails, root may already have been
    // added to parent.
    if (icon == null || label == null) {
      throw new NullPointerException("Missing required view in " + root.getResources().getResourceName(R.layout.selling_offer_detail_image));
    }
    // root must be a LinearLayout for this cast.
    return new IconTextRowBinding((LinearLayout) root, icon, label);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
