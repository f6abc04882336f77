package app.analytics.user;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;

/**
 * Interface for analytics event tracking.
 */
public interface AnalyticsEventTracker {
    /**
     * Track a custom event.
     *
     * @param event The event identifier
     * @param params Additional parameters
     */
    void track(@NonNull String event, @NonNull LinkedHashMap params);
}
