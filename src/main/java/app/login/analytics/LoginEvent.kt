/*
 * Closed set of login analytics events, each choosing the LoginTracker call that records it, so a
 * sender only calls track. Objects cover events with no data. Three data classes carry an optional
 * message and code for failed password, Facebook and Google logins.
 */
package app.login.analytics

import pl.ixdavia.lokalnie.tracker.analytics.login.LoginTracker

sealed class LoginEvent {

  /**
   * Every subclass implements this to pick its tracker method.
   */
  abstract fun track(tracker: LoginTracker)

  /**
   * This and OtherEntryEvent both call onLoginEntry and differ only in the entry point passed.
   */
  object ScreenShownEvent : LoginEvent() {
    override fun track(tracker: LoginTracker) {
      tracker.onLoginEntry(LoginTracker.LoginEntryPoint.WELCOME_SCREEN)
    }
  }
  
  object OtherEntryEvent : LoginEvent() {
    override fun track(tracker: LoginTracker) {
      tracker.onLoginEntry(LoginTracker.LoginEntryPoint.OTHER)
    }
  }

  object AttemptEvent : LoginEvent() {
    override fun track(tracker: LoginTracker) = tracker.onLoginClosed()
  }
  object SuccessEvent : LoginEvent() {
    override fun track(tracker: LoginTracker) = tracker.onLoginButtonClick()
  }
  object DismissEvent : LoginEvent() {
    override fun track(tracker: LoginTracker) = tracker.onFacebookSocialClick()
  }

  object ErrorShownEvent : LoginEvent() {
    override fun track(tracker: LoginTracker) = tracker.onGoogleSocialClick()
  }

  /**
   * Both fields are required here; only the social-login failures default the code.
   */
  data class LoginWithPasswordFail(
    val errorMessage: String?,
    val errorCode: String?
  ) : LoginEvent() {
    /**
     * The tracker takes errorCode before errorMessage, the reverse of the constructor order.
     */
    override fun track(tracker: LoginTracker) = tracker.onCredentialsLoginFail(errorCode, errorMessage)
  }

  /**
   * An omitted errorCode becomes "200", while an explicit null is passed on as null;
   * GoogleLoginFail behaves the same way.
   */
  data class FacebookLoginFail(
    val errorMessage: String?,
    val errorCode: String? = "200"
  ) : LoginEvent() {
    override fun track(tracker: LoginTracker) = tracker.onFacebookLoginFail(errorCode, errorMessage)
  }

  data class GoogleLoginFail(
    val errorMessage: String?,
    val errorCode: String? = "200"
  ) : LoginEvent() {
    override fun track(tracker: LoginTracker) = tracker.onGoogleLoginFail(errorCode, errorMessage)
  }

  object ResendEvent : LoginEvent() {
    override fun track(tracker: LoginTracker) = tracker.onRegistrationButtonClick()
  }
  object CancelEvent : LoginEvent() {
    override fun track(tracker: LoginTracker) = tracker.onRemindPasswordClick()
  }
  object SubmitEvent : LoginEvent() {
    override fun track(tracker: LoginTracker) = tracker.onCredentialsLoginSuccess()
  }

  object RegisterEvent : LoginEvent() {
    override fun track(tracker: LoginTracker) = tracker.onGoogleLoginSuccess()
  }

  object FacebookLoginSuccessEvent : LoginEvent() {
    override fun track(tracker: LoginTracker) = tracker.onFacebookLoginSuccess()
  }

}
