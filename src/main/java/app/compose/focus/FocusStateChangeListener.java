/*
 * Delegatable node that receives a focus state through one change callback.
 */
package app.compose.focus;

import androidx.compose.ui.focus.FocusStateImpl;

import node.DelegatableNode;

public interface FocusStateChangeListener extends DelegatableNode {
    void onFocusStateChanged(FocusStateImpl focusState);
}
