/*
 * Declares the login-screen analytics callbacks: entry to the screen, closing it, button and
 * social clicks, and a failure and a success for each login method, where every failure carries an
 * optional error code and message.
 */
package pl.ixdavia.lokalnie.tracker.analytics.login

interface LoginTracker {

    fun onLoginClosed()

    fun onLoginEntry(entryPoint: LoginEntryPoint)

    fun onRemindPasswordClick()

    fun onLoginButtonClick()

    fun onRegistrationButtonClick()

    fun onFacebookSocialClick()

    fun onGoogleSocialClick()

    fun onCredentialsLoginFail(errorCode: String?, errorMessage: String?)

    fun onFacebookLoginFail(errorCode: String?, errorMessage: String?)

    fun onGoogleLoginFail(errorCode: String?, errorMessage: String?)

    fun onCredentialsLoginSuccess()

    fun onFacebookLoginSuccess()

    fun onGoogleLoginSuccess()

    /**
     * OTHER has a null value, so an entry from anywhere but the welcome screen is reported with a
     * null label.
     */
    enum class LoginEntryPoint(val value: String?) {
        WELCOME_SCREEN("welcome_screen"),
        OTHER(null);
    } 
}
