package secondfactor

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.di.AppComponent
import app.di.retrofit
import app.di.sessionRepository
import app.secondfactor.domain.SecondFactorAction
import credentials.CredentialsLoginRepositoryImpl
import credentials.TokenStorage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import pl.ixdavia.android.lokalnie.credentials.data.networking.CredentialsLoginService
import pl.ixdavia.android.lokalnie.credentials.domain.model.CredentialsLoginData
import pl.ixdavia.android.lokalnie.secondfactor.data.networking.SecondFactorService
import pl.ixdavia.android.lokalnie.secondfactor.domain.model.CodeVerificationErrorType
import secondfactor.repository.ResponseMapper
import secondfactor.repository.SecondFactorRepositoryImpl
import stub.backend.BackendServer

/**
 * Login of an account with the second factor, through the app's REST client: the password step
 * asks for the second factor, the code is sent by SMS, a wrong code is refused and the right one
 * gives the session the session repository stores.
 */
@RunWith(RobolectricTestRunner::class)
class SecondFactorLoginTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val backend = BackendServer.start(0)

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(ApiEnvironment.URL_PROPERTY)
        System.clearProperty(ApiEnvironment.WS_URL_PROPERTY)
    }

    @Test
    fun `a password login with the second factor ends with the SMS code`() = runBlocking {
        System.setProperty(ApiEnvironment.URL_PROPERTY, backend.baseUrl())
        System.setProperty(ApiEnvironment.WS_URL_PROPERTY, backend.subscriptionsUrl())
        // The app's HTTP client answers 401s with the forced logout, which schedules its work.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        val app = AppComponent(context)
        val login = CredentialsLoginRepositoryImpl(app.retrofit().create(CredentialsLoginService::class.java), TokenStorage())
        assertEquals(CredentialsLoginData.SecondFactorRequired, login.credentialsLogin("kasia", "kasia123"))

        val secondFactor = SecondFactorRepositoryImpl(app.retrofit().create(SecondFactorService::class.java), ResponseMapper())
        // The account also has an authenticator app, so the code it offers first is the TOTP one.
        assertTrue(secondFactor.initialization() is SecondFactorAction.TotpVerificationRequired)
        assertEquals(SecondFactorAction.SmsCodeSent, secondFactor.requestSmsCode())

        val wrong = secondFactor.verifySmsCode("000000")
        assertEquals(CodeVerificationErrorType.CODE_INVALID, (wrong as SecondFactorAction.VerificationFailed).reason)

        val token = (secondFactor.verifySmsCode("123456") as SecondFactorAction.Authorized).token
        assertEquals("u3", token.userId)
        app.sessionRepository.get().saveSession(token, "")
        assertTrue(app.sessionRepository.get().sessionToken.authorized)
        assertEquals("u3", app.sessionRepository.get().sessionToken.login)
    }
}
