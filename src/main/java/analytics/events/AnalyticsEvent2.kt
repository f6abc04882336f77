/*
 * Models analytics events as a closed set, each of which knows which single tracker method to
 * call. A caller builds an event, and the event's track hands its payload, if any, straight to
 * that method, so adding an event type means adding a subclass with its own track. Objects carry
 * no data; data classes carry one value, and nullable messages pass through unchanged, null
 * included.
 */
package analytics.events

import tracking.AnalyticsTracker

sealed class AnalyticsEvent2 {

    abstract fun track(analyticsTracker: AnalyticsTracker)

    object ResetEvent : AnalyticsEvent2() {
        override fun track(analyticsTracker: AnalyticsTracker) {
            analyticsTracker.reset()
        }
    }

    data class UsernameFetchError(val errorMessage: String?) : AnalyticsEvent2() {
        override fun track(analyticsTracker: AnalyticsTracker) {
            analyticsTracker.usernameFetchError(errorMessage)
        }
    }

    data class Username(val username: String?) : AnalyticsEvent2() {
        override fun track(analyticsTracker: AnalyticsTracker) {
            analyticsTracker.username(username)
        }
    }

    data class Error(val errorMessage: String?) : AnalyticsEvent2() {
        override fun track(analyticsTracker: AnalyticsTracker) {
            analyticsTracker.error(errorMessage)
        }
    }

    object FinishEvent : AnalyticsEvent2() {
        override fun track(analyticsTracker: AnalyticsTracker) {
            analyticsTracker.finish()
        }
    }

    object CloseClicked : AnalyticsEvent2() {
        override fun track(analyticsTracker: AnalyticsTracker) {
            analyticsTracker.closeClicked()
        }
    }

    object StartEvent : AnalyticsEvent2() {
        override fun track(analyticsTracker: AnalyticsTracker) {
            analyticsTracker.start()
        }
    }

    /**
     * elapsedTime is passed on unconverted, in whatever unit the caller measured it.
     */
    data class LoadingPerformance(val elapsedTime: Long) : AnalyticsEvent2() {
        override fun track(analyticsTracker: AnalyticsTracker) {
            analyticsTracker.loadingPerformance(elapsedTime)
        }
    }
}
