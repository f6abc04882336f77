/*
 * Looks up a beyond-bounds layout from the focus node's modifier local and converts the focus
 * direction into the layout's direction code. It then runs the given block through that layout and
 * returns the block's result. When no layout is provided, the search returns null without checking
 * the direction.
 */
package app.compose.focus;

import androidx.compose.ui.focus.FocusTargetModifierNode;

import functions.Function1;

import layout.BeyondBoundsLayout;

import layout.BeyondBoundsLayoutKt;

public final class FocusBeyondBoundsKt {
    public static final <T> T searchBeyondBounds(FocusTargetModifierNode focusTargetModifierNode,
            int direction,
            Function1<? super BeyondBoundsLayout.BeyondBoundsScope, ? extends T> block) {
        T result;
        BeyondBoundsLayout beyondBoundsLayout = (BeyondBoundsLayout) focusTargetModifierNode.a(BeyondBoundsLayoutKt.ModifierLocalBeyondBoundsLayout);
        if (beyondBoundsLayout != null) {
            // Maps the focus direction to the matching beyond-bounds layout direction.
            if (FocusDirection.isEqual(direction, 5)) {
                direction = 5;
            } else if (FocusDirection.isEqual(direction, 6)) {
                direction = 6;
            } else if (FocusDirection.isEqual(direction, 3)) {
                direction = 3;
            } else if (FocusDirection.isEqual(direction, 4)) {
                direction = 4;
            } else if (FocusDirection.isEqual(direction, 1)) {
                // Directions 1 and 2 swap, so a focus direction of 1 is laid out as 2 and a
                // direction of 2 as 1, while 3 to 6 pass through unchanged.
                direction = 2;
            } else if (FocusDirection.isEqual(direction, 2)) {
                direction = 1;
            } else {
                // Any direction outside 1 to 6 fails here instead of being passed on.
                throw new IllegalStateException("Unsupported direction for beyond bounds layout".toString());
            }
            result = (T) beyondBoundsLayout.layout(direction, block);
        } else {
            result = null;
        }
        return result;
    }
}
