/*
 * Wraps a single analytics sink so it can be passed around and reached as one property.
 */
package app.analytics2

import tracking.AnalyticsSink

class AnalyticsTrackerHolder(
    val analyticsTracker: AnalyticsSink,
)
