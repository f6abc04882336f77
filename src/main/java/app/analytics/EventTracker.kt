package app.analytics

import tracking.AnalyticsTracker

class EventTracker(
    private val analyticsTracker: AnalyticsTracker
) {
    /**
     * Dispatch relies entirely on the event's own track override. Events are not filtered or
     * buffered here.
     */
    fun track(event: AnalyticsEvent2) {
        event.track(analyticsTracker)
    }

    /** The same as track (the second-factor screen's name). */
    fun trackEvent(event: AnalyticsEvent2) = track(event)
}
