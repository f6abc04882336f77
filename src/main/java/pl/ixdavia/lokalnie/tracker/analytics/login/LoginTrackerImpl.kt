package pl.ixdavia.lokalnie.tracker.analytics.login

import analytics.AnalyticsSink
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent

/**
 * Each callback builds exactly one analytics event and hands it straight to eventSink; nothing is
 * buffered or deduplicated in this class.
 */
class LoginTrackerImpl(
    private val eventSink: AnalyticsSink
) : LoginTracker {

    override fun onLoginClosed() {
        AnalyticsEvent.createHit("Login_Closed").sendTo(eventSink)
    }

    /**
     * entryPoint.value is null for OTHER and is passed through unchanged as the screen event.
     */
    override fun onLoginEntry(entryPoint: LoginTracker.LoginEntryPoint) {
        AnalyticsEvent.createScreen(
            featureName = "Login_Entry",
            event = entryPoint.value
        ).sendTo(eventSink)
    }

    override fun onRemindPasswordClick() {
        AnalyticsEvent.createHit("Login_RemindPasswordButton").sendTo(eventSink)
    }

    override fun onLoginButtonClick() {
        AnalyticsEvent.createHit("Login_Button").sendTo(eventSink)
    }

    override fun onRegistrationButtonClick() {
        AnalyticsEvent.createHit("Login_RegistrationButton").sendTo(eventSink)
    }

    override fun onFacebookSocialClick() {
        AnalyticsEvent.createHit("Login_SocialFacebook").sendTo(eventSink)
    }

    override fun onGoogleSocialClick() {
        AnalyticsEvent.createHit("Login_SocialGoogle").sendTo(eventSink)
    }

    /**
     * Kotlin templates render null as "null", so a failure with no code becomes e.g. "Credentials
     * null + timeout". The " + " is literal text in the label.
     */
    override fun onCredentialsLoginFail(errorCode: String?, errorMessage: String?) {
        AnalyticsEvent.createHit(
            featureName = "Login_Fail",
            action = AnalyticsEvent.Action.OTHER.value,
            custom = "Credentials $errorCode + $errorMessage"
        ).sendTo(eventSink)
    }

    override fun onFacebookLoginFail(errorCode: String?, errorMessage: String?) {
        AnalyticsEvent.createHit(
            featureName = "Login_Fail",
            action = AnalyticsEvent.Action.OTHER.value,
            custom = "Facebook $errorCode + $errorMessage"
        ).sendTo(eventSink)
    }

    override fun onGoogleLoginFail(errorCode: String?, errorMessage: String?) {
        AnalyticsEvent.createHit(
            featureName = "Login_Fail",
            action = AnalyticsEvent.Action.OTHER.value,
            custom = "Google $errorCode + $errorMessage"
        ).sendTo(eventSink)
    }

    /**
     * The three success events share featureName "Login_Success" and differ only in custom, using
     * the same provider words as the fail events.
     */
    override fun onCredentialsLoginSuccess() {
        AnalyticsEvent.createHit(
            featureName = "Login_Success",
            action = AnalyticsEvent.Action.OTHER.value,
            custom = "Credentials"
        ).sendTo(eventSink)
    }

    override fun onFacebookLoginSuccess() {
        AnalyticsEvent.createHit(
            featureName = "Login_Success",
            action = AnalyticsEvent.Action.OTHER.value,
            custom = "Facebook"
        ).sendTo(eventSink)
    }

    override fun onGoogleLoginSuccess() {
        AnalyticsEvent.createHit(
            featureName = "Login_Success",
            action = AnalyticsEvent.Action.OTHER.value,
            custom = "Google"
        ).sendTo(eventSink)
    }
}
