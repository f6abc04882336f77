package componentholder;

/**
 * The component holder of the Hilt-style fragment bases: Hilt's GeneratedComponentManager.
 */
public interface GeneratedComponentManager extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
