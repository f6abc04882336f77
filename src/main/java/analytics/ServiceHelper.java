/*
 * Passes the AppState's app up to ServiceBase and keeps the AppState as config.
 */
package analytics;

public class ServiceHelper extends ServiceBase {
    public final AppState config;

    public ServiceHelper(AppState appState) {
        super(appState.app);
        this.config = appState;
    }
}
