/*
 * Holds a LinearLayout row with its label TextView and Button, and getRoot returns the row. There
 * is no inflate or bind method, so instances are built from views that have already been found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bindings.BindingRoot;

public final class ButtonRowBinding implements BindingRoot {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView label;

  @NonNull
  public final Button button;

  public ButtonRowBinding(@NonNull final LinearLayout root, @NonNull final TextView label, @NonNull final Button button) {
    this.root = root;
    this.label = label;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
