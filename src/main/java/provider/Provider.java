package provider;

/**
 * Provider of {@code T} instances.
 *
 * @param <T> the type of object provided
 */
public interface Provider<T> extends javax.inject.Provider<T> {}
