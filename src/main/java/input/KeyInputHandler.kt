/*
 * Modifier node that wraps raw Android key events as KeyInputEvent and passes them to optional
 * preview and regular handlers.
 */
package input

import androidx.compose.ui.Modifier
import android.view.KeyEvent

internal class KeyInputHandler(
  var previewKeyHandler: ((KeyInputEvent) -> Boolean)?,
  var keyHandler: ((KeyInputEvent) -> Boolean)?,
) : Modifier.Node(), KeyInputNode {
  override fun onKeyEvent(event: KeyEvent): Boolean {
    // With no handler set, the event counts as unhandled.
    return keyHandler?.invoke(KeyInputEvent(event)) ?: false
  }

  override fun onPreKeyEvent(event: KeyEvent): Boolean {
    return previewKeyHandler?.invoke(KeyInputEvent(event)) ?: false
  }
}
