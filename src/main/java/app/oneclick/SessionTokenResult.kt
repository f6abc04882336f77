/*
 * Either wraps a SessionToken or an optional description of an invalid token.
 */
package app.oneclick

import app.state3.SessionToken

sealed class SessionTokenResult {
    data class Success(val sessionToken: SessionToken) : SessionTokenResult()
    data class InvalidToken(val resultDescription: String?) : SessionTokenResult()
}
