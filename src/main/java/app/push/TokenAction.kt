/*
 * Outcomes the refresh handler chooses from: register, remove, or do nothing.
 */
package app.push

sealed class TokenAction {
    data class RegisterToken(val token: String, val userId: String) : TokenAction()
    data class RemoveToken(val deregistrationToken: String) : TokenAction()
    object NoTokenAction : TokenAction()
}
