/*
 * Adapts tracker events to the analytics event tracker by flattening each event into its category
 * plus one parameter map of action, optional label and custom values.
 */
package app.analytics2

import app.analytics.user.AnalyticsEventTracker
import app.format.EventFormat
import tracking.AnalyticsSink
import pl.ixdavia.lokalnie.tracker.EnvironmentType
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent

class AnalyticsTrackerAdapter(
    private val eventLogger: AnalyticsEventTracker,
) : AnalyticsSink {

    override val environment: EnvironmentType
        get() = EnvironmentType.ALL

    override fun getEventFormat(): EventFormat = DefaultEventFormat

    override fun track(event: AnalyticsEvent) {
        val baseParams = mutableMapOf<String, Any>(
            "event_action" to event.action
        ).apply {
            // The label key is added only when the label is non-null.
            event.label?.let { put("event_label", it) }
        }
        // Custom parameters with null values are dropped, and on a key clash a custom value
        // overrides the base one because it sits on the right of the plus.
        val customParams = event.customParameters
            .mapNotNull { (key, value) -> value?.let { key to value } }
            .toMap()

        // String values are cut to at most 100 characters
        val params = (baseParams + customParams)
            .mapValues { (_, value) ->
                if (value is String) {
                    // For example, a 150-character label is sent as its first 100 characters,
                    // while numbers and other non-string values pass through unchanged.
                    value.take(100)
                } else {
                    value
                }
            }
        // The copy keeps the insertion order, with action and label first and custom keys after
        // them.
        eventLogger.track(
            event.category,
            LinkedHashMap(params)
        )
    }

    private object DefaultEventFormat : EventFormat.Custom()
}
