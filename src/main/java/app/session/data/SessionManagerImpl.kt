/*
 * Keeps the persisted session and an in-memory logged-in flow in step. Writes go to preferences
 * first and then update the flow, so collectors of getSessionActive see the new flag only after
 * the stored values have changed.
 */
package app.session.data

import app.coroutines.DispatcherProvider
import app.session.SessionPreferences
import app.session.SessionRepository
import app.session.SessionStarter
import app.state3.Session
import app.state3.SessionToken
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class SessionManagerImpl(
    private val dispatcherProvider: DispatcherProvider,
    internal val sessionLocalRepository: SessionPreferences,
    private val logoutRepository: SessionStarter
) : SessionRepository {
    /**
     * Seeded once from storage. Afterwards it changes only through saveSession and
     * clearSessionState.
     */
    private val loggedInState = MutableStateFlow(sessionLocalRepository.isLoggedIn())

    /**
     * Reads storage directly on each call rather than using loggedInState.
     */
    override fun getSessionToken(): Session = Session(
            authorized = sessionLocalRepository.isLoggedIn(),
            login = sessionLocalRepository.getUserId()
        )

    override fun getSessionActive(): SessionActiveFlow = SessionActiveFlow(loggedInState, this)

    override fun saveSession(sessionToken: SessionToken, allegroUserId: String) {
        sessionLocalRepository.saveUserId(sessionToken.userId)
        sessionLocalRepository.saveAllegroUserId(allegroUserId)
        sessionLocalRepository.saveAccessTokenExpiresAt(sessionToken.accessTokenExpirationMillis)
        sessionLocalRepository.saveAccessToken(sessionToken.accessToken)
        sessionLocalRepository.saveRefreshToken(sessionToken.refreshToken)
        // The stored flag is set after the tokens, and the flow is updated last.
        sessionLocalRepository.setLoggedIn()
        loggedInState.value = true
    }

    override suspend fun clearSessionState() {
        sessionLocalRepository.clearTokens()
        loggedInState.value = false
    }

    override suspend fun clearSession() {
        // If logout throws, the exception propagates and local state is left untouched.
        withContext(dispatcherProvider.io) {
            logoutRepository.logout()
        }
        clearSessionState()
    }
}
