/*
 * Builds the real AppComponent against a local backend server. The server's URLs are handed over
 * through system properties before the component is created. Setup logs in through the credentials
 * service and saves the session. Each test then makes the stored access token look expired and
 * calls a consents endpoint with the app's OkHttp client plus its authenticator. It checks status
 * codes, the stored tokens and the scheduled forced-logout work.
 */
package app.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import credentials.CredentialsLoginRepositoryImpl
import credentials.TokenStorage
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import pl.ixdavia.android.lokalnie.credentials.data.networking.CredentialsLoginService
import pl.ixdavia.android.lokalnie.credentials.domain.model.CredentialsLoginData
import stub.backend.BackendServer

/**
 * The session as the app component joins it: a login stored by the session repository, a 401 of
 * the app's HTTP client answered by a token refresh (RefreshToken mutation) and a retry, logout on
 * the server; a refused refresh schedules the forced logout.
 */
@RunWith(RobolectricTestRunner::class)
class SessionRefreshTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val backend = BackendServer.start(0)
    private lateinit var app: AppComponent

    @Before
    fun setUp() {
        // These properties are set before AppComponent is constructed, so its clients use this
        // server's URLs. stop clears them again.
        System.setProperty(ApiEnvironment.URL_PROPERTY, backend.baseUrl())
        System.setProperty(ApiEnvironment.WS_URL_PROPERTY, backend.subscriptionsUrl())
        // WorkManager keeps one process-wide instance, so a later test may find it already set up.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        app = AppComponent(context)
        runBlocking {
            val login = CredentialsLoginRepositoryImpl(app.retrofit().create(CredentialsLoginService::class.java), TokenStorage())
                .credentialsLogin("anna@example.test", "anna123")
            // The cast throws in setup if the login result is anything other than Success. The
            // session is saved with an empty string as its second argument.
            app.sessionRepository.get().saveSession((login as CredentialsLoginData.Success).sessionToken, "")
        }
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(ApiEnvironment.URL_PROPERTY)
        System.clearProperty(ApiEnvironment.WS_URL_PROPERTY)
    }

    /**
     * The authenticator is attached to a copy of the app's client. OkHttp calls it on a 401 and
     * retries with the request it returns. The response is closed by use, and only its status code
     * is kept.
     */
    private fun consentsStatus(): Int =
        app.okHttpClient.get().newBuilder().authenticator(app.apiAuthenticator.get()).build()
            .newCall(Request.Builder().url("${backend.baseUrl()}/user/consents?channels=EMAIL").build())
            .execute().use { it.code }

    @Test
    fun `an expired token is refreshed and the request retried, and logout ends the session`() = runBlocking {
        val prefs = app.sessionPreferences.get()
        val refreshToken = prefs.refreshToken
        // An access token the server doesn't know, with an expiry of 0, makes the stored session
        // look expired.
        prefs.saveAccessToken("at-expired")
        prefs.saveAccessTokenExpiresAt(0L)

        assertEquals(200, consentsStatus())
        assertNotEquals("at-expired", prefs.accessToken)
        // The refresh replaced both the access token and the refresh token, and moved the expiry
        // into the future.
        assertNotEquals(refreshToken, prefs.refreshToken)
        assertTrue(prefs.accessTokenExpiresAt > System.currentTimeMillis())

        app.sessionRepository.get().clearSession()
        assertFalse(app.sessionRepository.get().sessionToken.authorized)
        // After clearSession the same call carries no valid session and gets 401.
        assertEquals(401, consentsStatus())
    }

    @Test
    fun `a refused refresh keeps the request unauthorized and schedules the forced logout`() {
        val prefs = app.sessionPreferences.get()
        prefs.saveAccessToken("at-expired")
        prefs.saveAccessTokenExpiresAt(0L)
        // An unknown refresh token makes the refresh fail, so the access token stays as it was set
        // above.
        prefs.saveRefreshToken("rt-unknown")

        assertEquals(401, consentsStatus())
        assertEquals("at-expired", prefs.accessToken)
        // Exactly one work entry under that unique name shows the forced logout was enqueued once.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("forceLogoutWork").get()
        assertEquals(1, work.size)
    }
}
