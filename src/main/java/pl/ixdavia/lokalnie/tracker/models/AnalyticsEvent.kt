/*
 * Immutable analytics event built with createHit or createScreen, optionally narrowed to certain
 * tracker types by withSupportedTypes, then handed to an AnalyticsSink by track. The factories set
 * the type, leave userId null and keep trackerFilter Unfiltered, so those fields change only
 * through copy or the full constructor.
 */
package pl.ixdavia.lokalnie.tracker.models

import tracking.AnalyticsSink
import trackers.SupportedType

data class AnalyticsEvent(
    val type: Type,
    val category: String,
    val action: String,
    val label: String?,
    val value: String? = null,
    val userId: String? = null,
    val customParameters: Map<String, Any?>,
    val trackerFilter: TrackerFilter = TrackerFilter.Unfiltered
) {

    /**
     * Its value strings fill the action field; CLICK and SCREEN serve as the factory defaults.
     */
    enum class Action (val value: String){
        CLICK("Click"),
        SCREEN("Screen"),
        SHOW("Show"),
        OTHER("Other")
    }

    enum class Type {
        HIT,
        SCREEN
    }

    /**
     * Passes the whole event, including its trackerFilter, to the sink.
     */
    fun track(analyticsTracker: AnalyticsSink) {
        analyticsTracker.track(this)
    }

    fun withSupportedTypes(list: List<SupportedType>): AnalyticsEvent {
        // Returns a copy and leaves this event unchanged; a second call replaces the earlier list
        // rather than merging with it.
        return copy(trackerFilter = TrackerFilter.Selected(list))
    }

    companion object {
        fun createHit(
            category: String,
            action: String = Action.CLICK.value,
            label: String? = null,
            value: String? = null,
            customParameters: Map<String, Any?> = emptyMap()
        ): AnalyticsEvent {
            return AnalyticsEvent(
                type = Type.HIT,
                category = category,
                action = action,
                label = label,
                value = value,
                userId = null,
                customParameters = customParameters
            )
        }
        fun createScreen(
            category: String,
            action: String = Action.SCREEN.value,
            label: String? = null,
            customParameters: Map<String, Any?> = emptyMap()
        ): AnalyticsEvent {
            return AnalyticsEvent(
                type = Type.SCREEN,
                category = category,
                action = action,
                label = label,
                value = null,
                userId = null,
                customParameters = customParameters
            )
        }
    }
}
