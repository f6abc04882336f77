package components;

/**
 * The component holder of the Hilt-style fragment bases: Hilt's GeneratedComponentManager.
 */
public interface ComponentHolder extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
