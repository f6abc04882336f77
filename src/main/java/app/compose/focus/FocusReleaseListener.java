/*
 * Modifier element notified through one callback when focus is released.
 */
package app.compose.focus;

import app.ui.viewholder.Modifier;

public interface FocusReleaseListener extends Modifier.Element {
    void onFocusRelease();
}
