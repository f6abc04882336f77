/*
 * Reports the one-click login screen's events to the injected sink as soon as each callback is
 * called, all under the single category login_one_click. Showing the screen is a screen event;
 * every other callback is a hit told apart by a label from the nested Label enum. Errors, username
 * changes and success use action OTHER and put the detail in the value. The different-account
 * click uses action CLICK, and the loading timing passes no action but a custom parameter instead.
 * No state is kept between calls.
 */
package pl.ixdavia.lokalnie.tracker.analytics.login.oneclick

import tracking.AnalyticsSink
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent

class OneClickTrackerImpl(
    private val eventSink: AnalyticsSink
) : OneClickTracker {

    override fun onScreenShown() {
        AnalyticsEvent.createScreen(Category.LOGIN_ONE_CLICK.value).track(eventSink)
    }

    /**
     * Calling toString on a nullable String yields the text "null" for null, so a missing username
     * is still sent as a non-null value.
     */
    override fun onUsernameFetchError(usernameData: String?) {
        AnalyticsEvent.createHit(
            category = Category.LOGIN_ONE_CLICK.value,
            action = AnalyticsEvent.Action.OTHER.value,
            label = Label.USERNAME_FETCH_ERROR.value,
            value = usernameData.toString()
        ).track(eventSink)
    }

    /**
     * The value always starts with LoginWithOneClick; a null error is sent as "LoginWithOneClick
     * null".
     */
    override fun onLoginError(error: String?) {
        AnalyticsEvent.createHit(
            category = Category.LOGIN_ONE_CLICK.value,
            action = AnalyticsEvent.Action.OTHER.value,
            label = Label.LOGIN_ERROR.value,
            value = "LoginWithOneClick $error"
        ).track(eventSink)
    }

    override fun onUsernameChanged(username: String?) {
        AnalyticsEvent.createHit(
            category = Category.LOGIN_ONE_CLICK.value,
            action = AnalyticsEvent.Action.OTHER.value,
            label = Label.USERNAME.value,
            value = username.toString()
        ).track(eventSink)
    }

    override fun onLoginSuccess() {
        AnalyticsEvent.createHit(
            category = Category.LOGIN_ONE_CLICK.value,
            action = AnalyticsEvent.Action.OTHER.value,
            label = Label.LOGIN_SUCCESS.value,
            value = "LoginWithOneClick"
        ).track(eventSink)
    }

    override fun onLoginWithDifferentAccountClicked() {
        AnalyticsEvent.createHit(
            category = Category.LOGIN_ONE_CLICK.value,
            action = AnalyticsEvent.Action.CLICK.value,
            label = Label.LOGIN_WITH_DIFFERENT_ACCOUNT_CLICK.value
        ).track(eventSink)
    }

    /**
     * The elapsed time goes in the elapsed_time custom parameter as a Long rather than in the
     * string value. No action or value is passed here.
     */
    override fun sendLoadingPerformanceEvent(elapsedTimeMs: Long) {
        val elapsedTimeParam = mapOf("elapsed_time" to elapsedTimeMs)
        AnalyticsEvent.createHit(
            category = Category.LOGIN_ONE_CLICK.value,
            label = Label.LOADING_PERFORMANCE.value,
            customParameters = elapsedTimeParam
        ).track(eventSink)
    }

    enum class Category(val value: String) {
        LOGIN_ONE_CLICK("login_one_click")
    }

    enum class Label(val value: String) {
        USERNAME_FETCH_ERROR("username_fetch_error"),
        USERNAME("username"),
        /**
         * The constant name and the text differ: LOGIN_ERROR is sent as login_fail.
         */
        LOGIN_ERROR("login_fail"),
        LOGIN_SUCCESS("login_success"),
        LOGIN_WITH_DIFFERENT_ACCOUNT_CLICK("login_with_different_account_click"),
        LOADING_PERFORMANCE("loading_performance")
    }
}
