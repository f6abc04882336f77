package app.analytics.device;

import androidx.annotation.NonNull;
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment;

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
    /**
     * The events endpoint's root under the backend's base URL: the setting lokalnie.api.url (or LOKALNIE_API_URL) that
     * points the app at its backend (see ApiEnvironment); not read, the sends fail and the events stay stored.
     */
    private static String trackingUrl() {
        return System.getProperty(ApiEnvironment.URL_PROPERTY, System.getenv("LOKALNIE_API_URL")) + "/c5t/mobile/";
    }

    @NonNull
    public static AnalyticsConfig create(boolean useTestServer) {
        // The two environments differ only in tracking id; base URL, batch size and all timing values
        // stay the same.
        if (useTestServer) {
            return new AnalyticsConfig("TEST_TRACKING_ID", trackingUrl());
        } else {
            return new AnalyticsConfig("TRACKING_ID", trackingUrl());
        }
    }
}
