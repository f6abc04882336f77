/*
 * Holds immutable settings for the analytics tracker: the caller gives only the tracking id and
 * base URL, while the constructor fixes the event type, the batch size of 5 and the three timing
 * values. The nested companion holder has no members.
 */
package app.analytics.device;

import androidx.annotation.NonNull;

/**
 * Configuration for the analytics tracker.
 */
public final class AnalyticsConfig {
    @NonNull
    public final String id;

    @NonNull
    public final String baseUrl;

    @NonNull
    public final String eventType;

    public final int maxBatchSize;
    public final long minIntervalMs;
    public final long retryIntervalMs;
    public final long sessionTimeoutMs;

    public AnalyticsConfig(@NonNull String id, @NonNull String baseUrl) {
        this.id = id;
        this.baseUrl = baseUrl;
        this.eventType = "event";
        this.maxBatchSize = 5;
        this.minIntervalMs = 20L;
        this.retryIntervalMs = 200L;
        this.sessionTimeoutMs = 2000L;
    }

    public static final class AnalyticsConfigCompanion {
    }

    public static final AnalyticsConfigCompanion Companion = new AnalyticsConfigCompanion();
}
