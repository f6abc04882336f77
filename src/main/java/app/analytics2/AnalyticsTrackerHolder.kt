package app.analytics2

import app.tracking.AnalyticsSink

/**
 * Holds one AnalyticsSink, exposed as analyticsTracker.
 */
class AnalyticsTrackerHolder(
    val analyticsTracker: AnalyticsSink,
)
