/*
 * Runs CredentialsLoginRepositoryImpl against a BackendServer with a Retrofit built here, not the
 * app's DI. Only the service, the Moshi conversion and the repository's mapping are exercised.
 * JUnit makes a new instance for each test, so each test starts its own server, and the @After
 * method stops it.
 */
package credentials

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.ixdavia.android.lokalnie.credentials.data.networking.CredentialsLoginService
import pl.ixdavia.android.lokalnie.credentials.domain.model.CredentialsLoginData
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stub.backend.BackendServer

/**
 * Login with e-mail and password: the app's REST service posts the typed values to
 * /authentication/credentials/mobile/verification and the repository maps the answer to what the
 * login screen branches on.
 */
class CredentialsLoginRepositoryImplTest {

    private val backend = BackendServer.start(0)

    private val repository = CredentialsLoginRepositoryImpl(
        Retrofit.Builder()
            .baseUrl(backend.baseUrl() + "/")
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
            .create(CredentialsLoginService::class.java),
        TokenStorage(),
    )

    @After
    fun stop() = backend.stop()

    @Test
    fun `valid credentials give a session token whose expiry is in milliseconds`() = runBlocking {
        val result = repository.credentialsLogin("anna@example.test", "anna123")
        val token = (result as CredentialsLoginData.Success).sessionToken
        assertEquals("u1", token.userId)
        assertNotNull(token.accessToken)
        // The server sends seconds; a one-hour token expires about 3,600,000 ms from now.
        val left = token.accessTokenExpirationMillis - System.currentTimeMillis()
        // The window allows for time spent in the call. A value left in seconds would give a large
        // negative difference and fail.
        assertTrue(left in 3_000_000L..3_700_000L)
    }

    @Test
    fun `a wrong password or a second-factor account gives no session`() = runBlocking {
        val wrong = repository.credentialsLogin("anna", "nope")
        // The type is asserted before the cast, so a wrong result fails as an assertion and not as
        // a ClassCastException.
        assertTrue(wrong is CredentialsLoginData.InvalidCredentials)
        assertNotNull((wrong as CredentialsLoginData.InvalidCredentials).resultDescription)
        assertEquals(CredentialsLoginData.SecondFactorRequired, repository.credentialsLogin("kasia", "kasia123"))
    }
}
