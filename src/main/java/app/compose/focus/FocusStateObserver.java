/*
 * Modifier element that receives a focus state through one change callback.
 */
package app.compose.focus;

import androidx.compose.ui.focus.FocusStateImpl;

import app.ui.viewholder.Modifier;

public interface FocusStateObserver extends Modifier.Element {
    void onFocusStateChanged(FocusStateImpl focusState);
}
