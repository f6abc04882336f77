/*
 * Declares analytics callbacks for the one-click login screen: shown, errors, username changes,
 * success, account switch and load time in milliseconds.
 */
package pl.ixdavia.lokalnie.tracker.analytics.login.oneclick

interface OneClickTracker {
    fun onScreenShown()
    fun onUsernameFetchError(usernameData: String?)
    fun onLoginError(error: String?)
    fun onUsernameChanged(username: String?)
    fun onLoginSuccess()
    fun onLoginWithDifferentAccountClicked()
    fun sendLoadingPerformanceEvent(elapsedTimeMs: Long)
}
