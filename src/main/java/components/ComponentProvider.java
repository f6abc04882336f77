package components;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The component holder of the Hilt-style fragment bases: Hilt's GeneratedComponentManager.
 */
public interface ComponentProvider extends GeneratedComponentManager<Object> {
}
