/*
 * Exposes a boolean active flag through one getter and setter pair.
 */
package app.compose.focus;

public interface FocusActiveFlag {
    boolean isActive();

    void setActive(boolean active);
}
