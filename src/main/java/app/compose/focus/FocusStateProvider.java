/*
 * Modifier element that supplies a FocusState when asked.
 */
package app.compose.focus;

import app.ui.viewholder.Modifier;

public interface FocusStateProvider extends Modifier.Element {
    FocusState getFocusState();
}
