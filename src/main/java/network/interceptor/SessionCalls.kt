package network.interceptor

import app.session.SessionView
import app.session.TokenFetcher
import app.state3.RefreshTokenResponse

/** The refresh call ApiAuthenticator makes: TokenFetcher's refreshToken. */
suspend fun TokenFetcher.refresh(refreshToken: String): RefreshTokenResponse = this.refreshToken(refreshToken)

/** A refresh that failed with a SessionException: schedules the forced logout. */
fun SessionView.notifyForcedLogout() = startForceLogoutWork()
