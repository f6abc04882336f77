/*
 * Marker interface with a single shared Default implementation exposed as INSTANCE.
 */
package app.util2;

public interface NoOpProvider {
    final class Default implements NoOpProvider {
        public static final Default INSTANCE = new Default();
    }
}
