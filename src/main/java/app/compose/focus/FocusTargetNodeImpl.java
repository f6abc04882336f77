/*
 * Modifier node that adds itself to its FocusState's node collection on attach and removes itself
 * on detach; focusTargetState must be set before attach.
 */
package app.compose.focus;

import app.ui.viewholder.Modifier;

public final class FocusTargetNodeImpl extends Modifier.Node implements FocusTargetMarker {
    public FocusState focusTargetState;

    @Override
    public final void onAttach() {
        focusTargetState.focusNodes.add(this);
    }

    @Override
    public final void onDetach() {
        this.focusTargetState.focusNodes.remove(this);
    }
}
