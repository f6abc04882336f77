package util;

/**
 * The state check of the Hilt-style fragment bases: Hilt's own (dagger.hilt.internal.Preconditions).
 */
public class Checks extends checks.Preconditions {
    protected Checks() {
    }
}
