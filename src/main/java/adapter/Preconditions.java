package adapter;

/**
 * checks.Preconditions under the name these base classes import.
 */
public final class Preconditions extends checks.Preconditions {
    private Preconditions() {
    }
}
