/*
 * Answers OkHttp authentication challenges by giving up, resending the failed request with the
 * stored access token, or refreshing tokens first. authenticate reads the tokens from
 * SessionPreferences, picks an AuthState and turns it into a new request, or into null, which
 * makes OkHttp stop retrying. The whole decision runs under a lock on this instance, so concurrent
 * failures are handled one at a time and later callers see tokens saved by an earlier refresh.
 */
package network.interceptor

import app.session.SessionPreferences
import app.session.SessionView
import app.session.TokenFetcher
import app.state3.SessionException
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import kotlin.coroutines.EmptyCoroutineContext

class ApiAuthenticator(
    private val userSessionRepository: SessionPreferences,
    private val refreshTokenRepository: TokenFetcher,
    private val forcedLogoutObserver: SessionView,
) : Authenticator {

    override fun authenticate(
        routes: Route?,
        response: Response,
    ): Request? {
        return synchronized(this) {
            val accessToken = userSessionRepository.accessToken
            val accessTokenExpirationMs = userSessionRepository.accessTokenExpiresAt
            val refreshToken = userSessionRepository.refreshToken
            val requestHeaderAuth = response.request.headers["Authorization"]

            // True when the stored token is unexpired and the failed request was not sent with it
            val isTokenValid = accessToken != null &&
                    System.currentTimeMillis() < accessTokenExpirationMs &&
                    requestHeaderAuth?.endsWith(accessToken.toString()) != true

            // For example, a request sent with an old token while a newer unexpired one is stored
            // gets retried with the newer token. An expired stored token, or a request that
            // already carried the stored one, leads to a refresh when a refresh token exists and
            // to giving up otherwise.
            val authState = when {
                !isTokenValid && refreshToken == null -> AuthState.NoAuth
                !isTokenValid && refreshToken != null -> AuthState.RefreshToken(
                    refreshToken = refreshToken,
                )

                accessToken != null && requestHeaderAuth == null -> AuthState.RetryRequest(
                    token = accessToken,
                )

                accessToken != null && requestHeaderAuth != null && !requestHeaderAuth.endsWith(accessToken) -> AuthState.RetryRequest(
                    token = accessToken,
                )

                else -> AuthState.NoAuth
            }

            when (authState) {
                is AuthState.NoAuth -> {
                    null
                }

                is AuthState.RetryRequest -> {
                    response.request.newBuilder()
                        .header("Authorization", "Bearer ${authState.token}")
                        .build()
                }

                is AuthState.RefreshToken -> {
                    tryToRefreshToken(
                        response = response,
                        refreshToken = authState.refreshToken,
                    )
                }
            }
        }
    }

    private fun tryToRefreshToken(
        response: Response,
        refreshToken: String,
    ): Request? {
        // runBlocking holds the OkHttp thread until the refresh ends, because authenticate must
        // return a request synchronously, and runCatching turns any thrown error into a failed
        // result.
        val refreshResult = runBlocking(EmptyCoroutineContext) {
            runCatching {
                refreshTokenRepository.refresh(
                    refreshToken = refreshToken,
                )
            }
        }

        // Only a SessionException triggers a forced logout, while other failures return null and
        // leave the stored tokens untouched.
        refreshResult.onFailure { throwable ->
            if (throwable is SessionException) {
                forcedLogoutObserver.notifyForcedLogout()
            }
        }

        // All three token values are saved before the request is rebuilt, so the next caller under
        // the lock sees the new token as valid.
        return refreshResult.getOrNull()?.let { tokens ->
            userSessionRepository.saveAccessToken(
                tokens.accessToken,
            )
            userSessionRepository.saveRefreshToken(
                tokens.refreshToken,
            )
            userSessionRepository.saveAccessTokenExpiresAt(
                tokens.accessTokenExpiresAt,
            )

            response.request.newBuilder()
                .header("Authorization", "Bearer ${tokens.accessToken}")
                .build()
        }
    }

    sealed class AuthState {
        object NoAuth : AuthState()

        data class RetryRequest(
            val token: String,
        ) : AuthState()

        data class RefreshToken(
            val refreshToken: String,
        ) : AuthState()
    }
}
