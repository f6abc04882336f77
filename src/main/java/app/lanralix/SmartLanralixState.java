/*
 * Immutable pair of flags, allowed and enabled, with value equality, so two states holding the
 * same flags compare equal.
 */
package app.lanralix;

public final class SmartLanralixState {
    public final boolean allowed;
    public final boolean enabled;

    public SmartLanralixState(boolean allowed, boolean enabled) {
        this.allowed = allowed;
        this.enabled = enabled;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SmartLanralixState)) {
            return false;
        }
        SmartLanralixState state = (SmartLanralixState) other;
        return this.allowed == state.allowed && this.enabled == state.enabled;
    }

    public int hashCode() {
        // Computed as allowed*31 + enabled, with each flag counted as 0 or 1, so the four states
        // hash to 0, 1, 31 and 32.
        return (this.enabled ? 1 : 0) + ((this.allowed ? 1 : 0) * 31);
    }

    public String toString() {
        // The label reads SmartLanralix, not the class name.
        return "SmartLanralix(allowed=" + this.allowed + ", enabled=" + this.enabled + ")";
    }
}
