package app.analytics.user;

import androidx.annotation.NonNull;

/**
 * Interface for user-related analytics tracking.
 */
public interface AnalyticsUserTracker {
    /**
     * Set the user ID for analytics tracking.
     *
     * @param userId The user identifier
     */
    void setUserId(String userId);
}
