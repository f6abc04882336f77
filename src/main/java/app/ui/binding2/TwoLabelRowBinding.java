package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bindings.BindingRoot;

/**
 * Row with a title and subtitle stacked in a LinearLayout; it is built from already-found views.
 */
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

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
