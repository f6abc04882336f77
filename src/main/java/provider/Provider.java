package provider;

/**
 * Provider of {@code T} instances.
 *
 * @param <T> the type of object provided
 */
public interface Provider<T> extends ba.a_2<T> {}
