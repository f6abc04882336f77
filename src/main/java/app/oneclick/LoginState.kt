/*
 * Login flow state: idle, holding a session string, or cancelled.
 */
package app.oneclick

sealed class LoginState {

    object Idle : LoginState()
    data class SessionObtained(val session: String) : LoginState()
    object Cancelled : LoginState()
}
