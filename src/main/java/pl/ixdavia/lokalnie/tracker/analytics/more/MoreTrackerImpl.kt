/*
 * Gives the More screen two kinds of tracking. It inherits the incomplete-cart box tracking from
 * IncompleteCartBoxTrackerImpl, fixed to the MORE entry point, and adds a screen event for opening
 * the screen. Both go through the one sink handed to the parent.
 */
package pl.ixdavia.lokalnie.tracker.analytics.more

import tracking.AnalyticsSink
import pl.ixdavia.lokalnie.tracker.analytics.cart.IncompleteCartBoxTracker
import pl.ixdavia.lokalnie.tracker.analytics.cart.IncompleteCartBoxTrackerImpl
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import tracking.IncompleteCartTracker

class MoreTrackerImpl(
    private val eventSink: AnalyticsSink
) : IncompleteCartBoxTrackerImpl(eventSink, IncompleteCartBoxTracker.IncompleteCartBoxEntryPoint.MORE),
    IncompleteCartTracker {
    enum class Category(val value: String) {
        MORE_OPEN("more_enter")
    }

    /**
     * Sends only the more_enter screen event, handing the built event to the sink directly instead
     * of calling track on the event as the other trackers do.
     */
    override fun trackIncompleteCart() {
        val event = AnalyticsEvent.createScreen(Category.MORE_OPEN.value)
        eventSink.track(event)
    }
}
