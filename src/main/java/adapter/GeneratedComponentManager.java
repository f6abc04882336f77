package adapter;

/**
 * Hilt's component holder (dagger.hilt.internal.GeneratedComponentManager) under the name these
 * base classes implement.
 */
public interface GeneratedComponentManager<T> extends dagger.hilt.internal.GeneratedComponentManager<T> {
}
