package pl.ixdavia.android.lokalnie.credentials

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import pl.ixdavia.android.lokalnie.credentials.data.networking.CredentialsLoginService
import pl.ixdavia.android.lokalnie.credentials.data.networking.model.CredentialsLoginRequest
import pl.ixdavia.android.lokalnie.credentials.data.networking.model.CredentialsLoginResult
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stub.backend.BackendServer

/**
 * Login with e-mail and password: the app's REST service posts the typed values to
 * /authentication/credentials/mobile/verification and reads the result the login screen branches on.
 */
class CredentialsLoginServiceTest {

    private val backend = BackendServer.start(0)

    private val service: CredentialsLoginService = Retrofit.Builder()
        .baseUrl(backend.baseUrl() + "/")
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .build()
        .create(CredentialsLoginService::class.java)

    @After
    fun stop() = backend.stop()

    @Test
    fun `valid credentials log in and bring the tokens`() = runBlocking {
        val response = service.credentialsLogin(CredentialsLoginRequest("anna@example.test", "anna123"))
        assertEquals(CredentialsLoginResult.SUCCESS, response.result)
        assertEquals("u1", response.userId)
        assertNotNull(response.accessToken)
        assertNotNull(response.refreshToken)
        assertNotNull(response.accessTokenExpiration)
    }

    @Test
    fun `a wrong password or a second-factor account gives no tokens`() = runBlocking {
        val wrong = service.credentialsLogin(CredentialsLoginRequest("anna", "nope"))
        assertEquals(CredentialsLoginResult.INVALID_CREDENTIALS, wrong.result)
        assertNotNull(wrong.resultDescription)
        assertNull(wrong.accessToken)

        val secondFactor = service.credentialsLogin(CredentialsLoginRequest("kasia", "kasia123"))
        assertEquals(CredentialsLoginResult.SECOND_FACTOR_REQUIRED, secondFactor.result)
        assertNull(secondFactor.accessToken)
    }
}
