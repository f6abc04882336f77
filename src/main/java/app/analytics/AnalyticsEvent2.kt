/*
 * Models each analytics action as a subtype of a sealed class whose track method forwards to the
 * matching AnalyticsTracker call, so callers pass an event instead of calling the tracker
 * themselves. The six parameterless actions are singleton objects. Error carries a nullable
 * message and HTTP code, and the companion's ErrorEvent builds one.
 */
package app.analytics

import tracking.AnalyticsTracker

sealed class AnalyticsEvent2 {
    abstract fun track(analyticsTracker: AnalyticsTracker)

    object ClearEvent : AnalyticsEvent2() {
        override fun track(analyticsTracker: AnalyticsTracker) {
            analyticsTracker.clear()
        }
    }

    object OpenEvent : AnalyticsEvent2() {
        override fun track(analyticsTracker: AnalyticsTracker) {
            analyticsTracker.open()
        }
    }

    object CloseEvent : AnalyticsEvent2() {
        override fun track(analyticsTracker: AnalyticsTracker) {
            analyticsTracker.close()
        }
    }

    object ResumeEvent : AnalyticsEvent2() {
        override fun track(analyticsTracker: AnalyticsTracker) {
            analyticsTracker.resume()
        }
    }

    object ResendSmsEvent : AnalyticsEvent2() {
        override fun track(analyticsTracker: AnalyticsTracker) {
            analyticsTracker.resendSms()
        }
    }

    object PauseEvent : AnalyticsEvent2() {
        override fun track(analyticsTracker: AnalyticsTracker) {
            analyticsTracker.pause()
        }
    }

    data class Error(val errorMessage: String?, val httpCode: String?) : AnalyticsEvent2() {
        override fun track(analyticsTracker: AnalyticsTracker) {
            // The arguments reach the tracker in the reverse order from the constructor: httpCode
            // first, then errorMessage.
            analyticsTracker.error(httpCode, errorMessage)
        }
    }

    companion object {
        /** An Error event by its message and HTTP code (the second-factor screen's name). */
        fun ErrorEvent(message: String?, code: String?): AnalyticsEvent2 = Error(message, code)
    }
}
