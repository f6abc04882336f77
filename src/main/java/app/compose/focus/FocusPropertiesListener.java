/*
 * A delegatable node that receives the active flag when focus properties change.
 */
package app.compose.focus;

import node.DelegatableNode;

public interface FocusPropertiesListener extends DelegatableNode {
    void onFocusPropertiesChanged(FocusActiveFlag focusActiveFlag);
}
