/*
 * Runs at startup to load PerformanceMonitor and fetch its instance from the app, and logs a
 * warning instead of failing when the app is not ready.
 */
package performance;

import appcore.CoreApp;
import perfinit.StartupHooks;
import perflog.PerfLogger;

public final class PerfInitializer implements StartupHooks.Callback {
    public static final PerfLogger logger = PerfLogger.getInstance();

    @Override
    public final void onStartup() {
        try {
            // Loads the monitor class and fetches its instance from the app.
            PerfLogger monitorLogger = PerformanceMonitor.logger;
            PerformanceMonitor monitor = CoreApp.getInstance().get(PerformanceMonitor.class);
        } catch (IllegalStateException e) {
            // Only IllegalStateException, the type an uninitialized app raises here, is caught;
            // other errors still propagate.
            logger.warn("FirebaseApp is not initialized. Firebase Performance will not be collecting any performance metrics until initialized. %s", new Object[]{e});
        }
    }
}
