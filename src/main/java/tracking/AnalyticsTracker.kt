/*
 * Builds analytics events for the one-click login and second-factor flows. Each public method
 * calls hit with a fixed category and action, except open, which sends a screen event. Every event
 * is then passed to the sink.
 */
package tracking

import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent

/**
 * Turns the login-flow events (one-click login sheet and second-factor screen) into analytics
 * hits and hands them to [sink].
 */
open class AnalyticsTracker(private val sink: AnalyticsSink) {

    /**
     * Each call builds one event and passes it straight to the sink; label and value stay null
     * unless the caller gives them.
     */
    private fun hit(category: String, action: String, label: String? = null, value: String? = null) {
        sink.track(AnalyticsEvent.createHit(category = category, action = action, label = label, value = value))
    }

    // One-click login
    fun start() = hit(ONE_CLICK, "start")

    fun finish() = hit(ONE_CLICK, "finish")
    fun closeClicked() = hit(ONE_CLICK, "close")

    fun reset() = hit(ONE_CLICK, "reset")

    fun username(username: String?) = hit(ONE_CLICK, "username", label = username)

    fun usernameFetchError(errorMessage: String?) = hit(ONE_CLICK, "username_fetch_error", label = errorMessage)

    fun error(errorMessage: String?) = hit(ONE_CLICK, "error", label = errorMessage)

    /**
     * The elapsed time is sent as its decimal string, so 1500 becomes the value "1500".
     */
    fun loadingPerformance(elapsedTime: Long) = hit(ONE_CLICK, "loading_performance", value = elapsedTime.toString())

    // Second-factor screen
    fun clear() = hit(SECOND_FACTOR, "clear")

    fun open() = sink.track(AnalyticsEvent.createScreen(category = SECOND_FACTOR))

    fun close() = hit(SECOND_FACTOR, "close")

    fun resume() = hit(SECOND_FACTOR, "resume")

    fun pause() = hit(SECOND_FACTOR, "pause")
    fun resendSms() = hit(SECOND_FACTOR, "resend_sms")

    /**
     * Overloads the one-click error(String?). With two arguments, the hit goes to the
     * second-factor category and carries the HTTP code as its value.
     */
    fun error(httpCode: String?, errorMessage: String?) = hit(SECOND_FACTOR, "error", label = errorMessage, value = httpCode)

    private companion object {
        const val ONE_CLICK = "one_click_login"
        const val SECOND_FACTOR = "second_factor"
    }
}
