package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bindings.BindingRoot;

/**
 * Row pairing an icon with a text label in a LinearLayout; it is built from already-found views.
 */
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

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
