package app.analytics.device;

import androidx.annotation.NonNull;

/**
 * Factory object for creating AnalyticsConfig instances.
 */
public final class AnalyticsConfigFactory {

    /**
     * Creates the config for the test or the production environment.
     *
     * @param useTestServer true for test environment, false for production
     * @return configured AnalyticsConfig instance
     */
    @NonNull
    public static AnalyticsConfig create(boolean useTestServer) {
        // The two environments differ only in tracking id and base URL; batch size and all timing
        // values stay the same.
        if (useTestServer) {
            return new AnalyticsConfig("TEST_TRACKING_ID", "https://test.tracking.example/c5t/mobile/");
        } else {
            return new AnalyticsConfig("TRACKING_ID", "https://tracking.example/c5t/mobile/");
        }
    }
}
