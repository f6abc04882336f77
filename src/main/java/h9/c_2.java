package h9;

/**
 * Dagger's provider (dagger.internal.Provider) under the name the hand-written components use.
 */
public interface c_2<T> extends dagger.internal.Provider<T> {
}
