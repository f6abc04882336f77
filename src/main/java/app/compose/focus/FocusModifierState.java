/*
 * Holds mutable focus settings in public fields: an active flag, an enter or exit handler, focus
 * properties, and eight FocusState slots for next, previous, up, down, left, right, forward and
 * backward. The flag methods only read and write active.
 */
package app.compose.focus;

public final class FocusModifierState implements FocusActiveFlag {
    public boolean active;
    public FocusEnterExitHandler focusEnterExit;
    public FocusProperties focusProperties;
    public FocusState nextFocusState;
    public FocusState previousFocusState;
    public FocusState upFocusState;
    public FocusState downFocusState;
    public FocusState leftFocusState;
    public FocusState rightFocusState;
    public FocusState forwardFocusState;
    public FocusState backwardFocusState;

    @Override
    public final boolean isActive() {
        return active;
    }

    @Override
    public final void setActive(boolean active) {
        this.active = active;
    }
}
