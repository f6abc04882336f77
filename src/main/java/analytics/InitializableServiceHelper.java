/*
 * Base for helpers that must be initialized exactly once. Construction bumps the AppState's
 * registered count, and initialize runs the subclass hook, bumps the initialized count and sets
 * the flag.
 */
package analytics;

public abstract class InitializableServiceHelper extends ServiceHelper {
    public boolean initialized;

    public InitializableServiceHelper(AppState appState) {
        super(appState);
        appState.registeredHelperCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The flag is set after the hook, so if onInitialize throws, the helper stays
        // uninitialized and the count is not bumped.
        onInitialize();
        this.config.initializedHelperCount++;
        this.initialized = true;
    }

    public abstract void onInitialize();
}
