/*
 * Forwards each event to the tracker by letting the event call it.
 */
package analytics.events

import tracking.AnalyticsTracker

class AnalyticsDispatcher(private var tracker: AnalyticsTracker) {
    fun dispatch(event: AnalyticsEvent2) {
        event.track(tracker)
    }
}
