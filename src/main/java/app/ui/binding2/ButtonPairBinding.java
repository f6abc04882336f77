/*
 * Inflates a layout and wraps its top-level view, which is stored as both firstButton and
 * secondButton. getRoot returns firstButton.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import bindings.BindingRoot;

public final class ButtonPairBinding implements BindingRoot {

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  public ButtonPairBinding(@NonNull final Button firstButton, @NonNull final Button secondButton) {
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return firstButton;
  }

  @NonNull
  public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation always starts detached; the view is attached below only on request.
    final View root = inflater.inflate(pl.ixdavia.android.lokalnie.R.layout.order_summary_all_orders, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's top-level element to be a Button; otherwise a
    // ClassCastException is thrown.
    return new ButtonPairBinding((Button) root, (Button) root);
  }
}
