/*
 * Turns each login-screen callback into one AnalyticsEvent and sends it straight to the injected
 * sink. No state is kept, so the callbacks can come in any order. Clicks and closing use createHit
 * with only a category name, while the entry uses createScreen with the entry point's value as the
 * label. Failures and successes share the categories Login_Fail and Login_Success with action
 * OTHER. They tell the login method apart only by the first word of the value string.
 */
package pl.ixdavia.lokalnie.tracker.analytics.login

import tracking.AnalyticsSink
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent

class LoginTrackerImpl(
    private val eventSink: AnalyticsSink
) : LoginTracker {

    override fun onLoginClosed() {
        AnalyticsEvent.createHit("Login_Closed").track(eventSink)
    }

    /**
     * A screen event rather than a hit; for LoginEntryPoint.OTHER the label passed is null.
     */
    override fun onLoginEntry(entryPoint: LoginTracker.LoginEntryPoint) {
        AnalyticsEvent.createScreen(
            category = "Login_Entry",
            label = entryPoint.value
        ).track(eventSink)
    }

    override fun onRemindPasswordClick() {
        AnalyticsEvent.createHit("Login_RemindPasswordButton").track(eventSink)
    }

    override fun onLoginButtonClick() {
        AnalyticsEvent.createHit("Login_Button").track(eventSink)
    }

    override fun onRegistrationButtonClick() {
        AnalyticsEvent.createHit("Login_RegistrationButton").track(eventSink)
    }

    override fun onFacebookSocialClick() {
        AnalyticsEvent.createHit("Login_SocialFacebook").track(eventSink)
    }

    override fun onGoogleSocialClick() {
        AnalyticsEvent.createHit("Login_SocialGoogle").track(eventSink)
    }

    /**
     * String templates render null as the text null, so a failure with no code and no message is
     * sent with the value "Credentials null + null". The plus sign is literal text in the value,
     * not concatenation.
     */
    override fun onCredentialsLoginFail(errorCode: String?, errorMessage: String?) {
        AnalyticsEvent.createHit(
            category = "Login_Fail",
            action = AnalyticsEvent.Action.OTHER.value,
            value = "Credentials $errorCode + $errorMessage"
        ).track(eventSink)
    }

    override fun onFacebookLoginFail(errorCode: String?, errorMessage: String?) {
        AnalyticsEvent.createHit(
            category = "Login_Fail",
            action = AnalyticsEvent.Action.OTHER.value,
            value = "Facebook $errorCode + $errorMessage"
        ).track(eventSink)
    }

    override fun onGoogleLoginFail(errorCode: String?, errorMessage: String?) {
        AnalyticsEvent.createHit(
            category = "Login_Fail",
            action = AnalyticsEvent.Action.OTHER.value,
            value = "Google $errorCode + $errorMessage"
        ).track(eventSink)
    }

    /**
     * All three success methods share this category and action and differ only in value, so
     * counting logins per method means splitting Login_Success by value.
     */
    override fun onCredentialsLoginSuccess() {
        AnalyticsEvent.createHit(
            category = "Login_Success",
            action = AnalyticsEvent.Action.OTHER.value,
            value = "Credentials"
        ).track(eventSink)
    }

    override fun onFacebookLoginSuccess() {
        AnalyticsEvent.createHit(
            category = "Login_Success",
            action = AnalyticsEvent.Action.OTHER.value,
            value = "Facebook"
        ).track(eventSink)
    }

    override fun onGoogleLoginSuccess() {
        AnalyticsEvent.createHit(
            category = "Login_Success",
            action = AnalyticsEvent.Action.OTHER.value,
            value = "Google"
        ).track(eventSink)
    }
}
