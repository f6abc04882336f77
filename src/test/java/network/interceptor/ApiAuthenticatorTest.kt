/*
 * Calls ApiAuthenticator.authenticate directly with a built 401 response whose request carried a
 * given bearer token. It runs against an in-memory SessionPreferences, a TokenFetcher made from a
 * lambda, and a SessionView that counts forced logouts. There are three cases. An expired token is
 * refreshed, saved and retried. A SessionException from the refresh forces one logout and returns
 * null. A stored token that differs from the failed one and expires far ahead is retried as it is,
 * with no refresh.
 */
package network.interceptor

import androidx.lifecycle.LiveData
import app.session.SessionPreferences
import app.session.SessionView
import app.session.TokenFetcher
import app.state3.RefreshTokenResponse
import app.state3.SessionException
import app.state3.ViewState
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The 401 path the account part rests on: an expired token is refreshed once and the request retried. */
class ApiAuthenticatorTest {

    /**
     * The tokens live in plain fields so the tests can read what the authenticator saved. The
     * logged-in checks follow whether access is null, and clearTokens drops both tokens.
     */
    private class Prefs(var access: String?, var refresh: String?, var expiresAt: Long) : SessionPreferences {
        override fun saveAccessToken(accessToken: String) { access = accessToken }
        override fun saveRefreshToken(refreshToken: String) { refresh = refreshToken }
        override fun getAccessToken(): String? = access
        override fun isLoggedOut(): Boolean = access == null
        override fun getRefreshToken(): String? = refresh
        override fun getUserId(): String? = null
        override fun saveAccessTokenExpiresAt(accessTokenExpiresAt: Long) { expiresAt = accessTokenExpiresAt }
        override fun getAllegroUserId(): String? = null
        override fun isLoggedIn(): Boolean = access != null
        override fun clearTokens() { access = null; refresh = null }
        override fun setLoggedIn() {}
        override fun saveUserId(userId: String) {}
        override fun saveAllegroUserId(userId: String) {}
        override fun getAccessTokenExpiresAt(): Long = expiresAt
    }

    /**
     * forced counts startForceLogoutWork calls. getForcedLogoutAction throws, so any call to it
     * would fail the test.
     */
    private class Logout : SessionView {
        var forced = 0
        override fun startForceLogoutWork() { forced++ }
        override fun getForcedLogoutAction(): LiveData<ViewState> = throw UnsupportedOperationException()
        override fun onActive() {}
        override fun onInactive() {}
    }

    /**
     * Turns block into the refresh call, so each test can check the refresh token it receives or
     * throw.
     */
    private fun fetcher(block: (String) -> RefreshTokenResponse) = object : TokenFetcher {
        override suspend fun refreshToken(refreshToken: String): RefreshTokenResponse = block(refreshToken)
    }

    /**
     * The failed request carries "Bearer $token". The third test depends on that token differing
     * from the one stored in Prefs.
     */
    private fun unauthorized(token: String) = Response.Builder()
        .request(Request.Builder().url("https://backend.test/api").header("Authorization", "Bearer $token").build())
        .protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()

    @Test
    fun expiredTokenIsRefreshedSavedAndRetried() {
        // Expiry 0 marks the stored "old" token as expired, and it is the same token the 401
        // carries.
        val prefs = Prefs("old", "r1", expiresAt = 0L)
        val logout = Logout()
        val authenticator = ApiAuthenticator(prefs, fetcher { refresh ->
            assertEquals("r1", refresh)
            RefreshTokenResponse("new", "r2", Long.MAX_VALUE)
        }, logout)

        val retry = authenticator.authenticate(null, unauthorized("old"))

        // The retry carries the new access token. The new token pair and the expiry from the
        // response are saved too.
        assertEquals("Bearer new", retry!!.header("Authorization"))
        assertEquals(listOf("new", "r2"), listOf(prefs.access, prefs.refresh))
        assertEquals(Long.MAX_VALUE, prefs.expiresAt)
        // A successful refresh forces no logout.
        assertEquals(0, logout.forced)
    }

    @Test
    fun refreshRejectedWithSessionExceptionForcesLogoutAndGivesUp() {
        val prefs = Prefs("old", "r1", expiresAt = 0L)
        val logout = Logout()
        val authenticator = ApiAuthenticator(prefs, fetcher { throw SessionException("refresh token revoked") }, logout)

        // A null result tells OkHttp to give up on retrying, so the caller gets the 401.
        assertNull(authenticator.authenticate(null, unauthorized("old")))
        assertEquals(1, logout.forced)
        // The access token stays "old", so in this Prefs clearTokens was not called.
        assertEquals("old", prefs.access)
    }

    @Test
    fun tokenRefreshedMeanwhileIsRetriedWithoutAnotherRefresh() {
        // "fresh" differs from the failed "stale" token and expires at Long.MAX_VALUE. A refresh
        // call here would throw AssertionError.
        val prefs = Prefs("fresh", "r1", expiresAt = Long.MAX_VALUE)
        val authenticator = ApiAuthenticator(prefs, fetcher { throw AssertionError("no refresh expected") }, Logout())

        val retry = authenticator.authenticate(null, unauthorized("stale"))

        assertTrue(retry!!.header("Authorization") == "Bearer fresh")
    }
}
