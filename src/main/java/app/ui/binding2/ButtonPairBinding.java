package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import bindings.BindingRoot;

/**
 * Holds two buttons that have no shared container view.
 */
public final class ButtonPairBinding implements BindingRoot {

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  public ButtonPairBinding(@NonNull final Button firstButton, @NonNull final Button secondButton) {
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  /**
   * The first button serves as the root view for this binding.
   */
  @Override
  @NonNull
  public View getRoot() {
    return firstButton;
  }
}
