/*
 * Composable holder that renders the given option strings as a NotesList.
 */
package app.drararix

import androidx.compose.runtime.Composable

internal class FormContentComposable(
  private val options: List<String>,
  private val changed: Int,
) {

  @Composable
  fun Content() {
    NotesList(items = options)
  }
}
