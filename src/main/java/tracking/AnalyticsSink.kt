package tracking

import app.analytics.TrackerStatus
import app.format.EventFormat
import pl.ixdavia.lokalnie.tracker.EnvironmentType
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import sink.SinkType

/**
 * One destination of analytics events (the cookie-monster tracker, the event logger adapter, the
 * no-op tracker). Every tracker of the app hands its events to track.
 */
interface AnalyticsSink {
    val status: TrackerStatus
        get() = TrackerStatus.Unknown

    val environment: EnvironmentType

    fun getEventFormat(): EventFormat? = null

    fun getSinkType(): SinkType? = null

    fun track(event: AnalyticsEvent)
}
