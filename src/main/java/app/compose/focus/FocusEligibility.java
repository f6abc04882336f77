/*
 * Lets a caller ask whether focus may move in a direction, and turn focus on or off.
 */
package app.compose.focus;

public interface FocusEligibility {
    boolean canMoveFocus(int direction);

    void setFocusEnabled(boolean enabled);
}
