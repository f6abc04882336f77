package sink

import pl.ixdavia.lokalnie.tracker.EnvironmentType
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import pl.ixdavia.lokalnie.tracker.models.TrackerFilter
import tracking.AnalyticsSink
import trackertype.TrackerType

/**
 * The sink the DI binds: hands each event on to the app's two sinks (the event logger's AnalyticsTrackerAdapter and
 * the "Cookie Monster" CookieMonsterTracker), as the event names the sink types it is for
 * (AnalyticsEvent.withSupportedTypes). Each event goes to every sink whose environment is ALL or
 * the build's, and whose tracker kind the event's filter names (an unfiltered event goes to all); a sink of no
 * SinkType (the event logger's) is of the Default kind.
 */
class AnalyticsSinks(
    private val sinks: List<AnalyticsSink>,
    private val buildEnvironment: EnvironmentType,
) : AnalyticsSink {

    override val environment: EnvironmentType
        get() = EnvironmentType.ALL

    override fun track(event: AnalyticsEvent) {
        sinks.filter { it.environment == EnvironmentType.ALL || it.environment == buildEnvironment }
            .filter { sink ->
                when (val filter = event.trackerFilter) {
                    TrackerFilter.Unfiltered -> true
                    is TrackerFilter.Selected -> (sink.getSinkType()?.supportedType ?: TrackerType.Default) in filter.supportedTypes
                }
            }
            .forEach { it.track(event) }
    }
}
