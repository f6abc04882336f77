/*
 * Holds a settable listener that receives changed text as strings.
 */
package pl.ixdavia.android.lokalnie.form.main.presentation;

public final class FormMainCallbacks {

  public interface Listener {

    void onTextChanged(String text);
  }

  public Listener listener;
}
