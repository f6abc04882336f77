/*
 * Holds a LinearLayout and the Button inside it, with the layout as the binding root. There is no
 * inflate or bind method, so callers construct it from views they have already found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import bindings.BindingRoot;

public final class ButtonContainerBinding implements BindingRoot {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button button;

  public ButtonContainerBinding(@NonNull final LinearLayout root, @NonNull final Button button) {
    this.root = root;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
