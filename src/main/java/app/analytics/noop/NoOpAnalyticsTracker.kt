/*
 * Implements AnalyticsSink by dropping every tracked event, and always reports an Unknown status
 * and the ALL environment.
 */
package app.analytics.noop

import tracking.AnalyticsSink
import app.analytics.TrackerStatus
import pl.ixdavia.lokalnie.tracker.EnvironmentType
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent

class NoOpAnalyticsTracker : AnalyticsSink {

    override val status: TrackerStatus
        get() = TrackerStatus.Unknown

    override val environment: EnvironmentType
        get() = EnvironmentType.ALL

    override fun track(event: AnalyticsEvent) {}
}
