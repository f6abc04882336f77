/*
 * Abstract base with an empty anonymous DEFAULT instance and an empty Listener interface.
 */
package http;

public abstract class Dispatch {
    public static final Dispatch DEFAULT = new Dispatch() {
    };

    public interface Listener {
    }
}
