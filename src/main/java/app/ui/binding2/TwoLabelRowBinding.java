/*
 * Inflates a row layout and exposes its LinearLayout root with title and subtitle TextViews, which
 * are found through androidx ViewBindings.findChildViewById.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import pl.ixdavia.android.lokalnie.R;

import bindings.BindingRoot;

public final class TwoLabelRowBinding implements BindingRoot {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  public TwoLabelRowBinding(@NonNull final LinearLayout root, @NonNull final TextView title, @NonNull final TextView subtitle) {
    this.root = root;
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * Inflates R.layout.selling_offer_detail_text; throws NullPointerException when a view is missing.
   */
  @NonNull
  public static TwoLabelRowBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated detached and attached to parent afterwards only when attachToParent is
    // true; parent must then be non-null.
    final View root = inflater.inflate(R.layout.selling_offer_detail_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both lookups run before a single null check, so the error message names the layout resource
    // rather than the individual missing id.
    final TextView title = ViewBindings.findChildViewById(root, R.id.title);
    final TextView subtitle = ViewBindings.findChildViewById(root, R.id.subtitle);
    // This check comes after the optional addView, so when it fails, root may already have been
    // added to parent.
    if (title == null || subtitle == null) {
      throw new NullPointerException("Missing required view in " + root.getResources().getResourceName(R.layout.selling_offer_detail_text));
    }
    // root must be a LinearLayout for this cast.
    return new TwoLabelRowBinding((LinearLayout) root, title, subtitle);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
