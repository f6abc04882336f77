package session.cookies

import app.state3.SessionToken
import billing.InitializationResult
import billing.TokenExchangeData

/**
 * The login steps shared by every login kind: the initialization call before a login, and the
 * exchange of the login's token for the app's session token.
 */
interface LoginRepository {
    suspend fun exchangeToken(sessionToken: SessionToken): TokenExchangeData

    suspend fun initialization(): InitializationResult
}
