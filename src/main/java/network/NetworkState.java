/*
 * Immutable value object holding four connectivity flags. Equality, hashing and the string form
 * all use the same four fields, so two states with equal flags are interchangeable as map keys or
 * when comparing changes.
 */
package network;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isMetered;
    public final boolean isNotRoaming;
    public final boolean isValidated;

    /**
     * The parameter order differs from the field declaration order (isValidated comes second), so
     * callers must pass the arguments in exactly this order.
     */
    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof check also rejects null, so comparing with null returns false without
        // throwing.
        if (!(other instanceof NetworkState)) return false;
        NetworkState state = (NetworkState) other;
        if (isConnected != state.isConnected) return false;
        if (isValidated != state.isValidated) return false;
        if (isMetered != state.isMetered) return false;
        return isNotRoaming == state.isNotRoaming;
    }

    @Override
    public final int hashCode() {
        // Each flag adds a 0 or 1 digit in base 31, so all 16 combinations get distinct hashes;
        // for example, all true gives 1, then 32, then 993, then 30784, and all false gives 0.
        int result = (isConnected ? 1 : 0);
        result = result * 31 + (isValidated ? 1 : 0);
        result = result * 31 + (isMetered ? 1 : 0);
        result = result * 31 + (isNotRoaming ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "NetworkState(isConnected=" + isConnected + ", isValidated=" + isValidated +
               ", isMetered=" + isMetered + ", isNotRoaming=" + isNotRoaming + ')';
    }
}
