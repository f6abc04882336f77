/*
 * Defines the object that owns focus for a tree. It attaches focus target nodes, clears and
 * invalidates focus, and reports the focused rect. It also routes key and rotary events, registers
 * property listeners and state observers, and tracks layout direction.
 */
package app.compose.focus;

import android.view.KeyEvent;

import androidx.compose.ui.focus.FocusOwnerImpl$modifier$1;
import androidx.compose.ui.focus.FocusTargetModifierNode;
import androidx.compose.ui.unit.LayoutDirection;

import geometry.Rect;

import rotary.RotaryScrollEvent;

public interface FocusOwner extends FocusEligibility {
    void attachFocusTarget(FocusTargetModifierNode focusTargetModifierNode);

    void clearFocus();

    Rect getFocusRect();

    FocusOwnerImpl$modifier$1 getModifier();

    void invalidateFocus();

    boolean onKeyEvent(KeyEvent keyEvent);

    void registerFocusListener(FocusPropertiesListener focusPropertiesListener);

    void registerFocusObserver(FocusStateChangeListener focusStateChangeListener);

    boolean processRotaryEvent(RotaryScrollEvent rotaryScrollEvent);

    void setActiveFocus(boolean force, boolean refresh);

    void setLayoutDirection(LayoutDirection layoutDirection);
}
