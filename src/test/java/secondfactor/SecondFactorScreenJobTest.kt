/*
 * Drives the second-factor view model against the backend rule. A password login runs first. The
 * view model is then built on one shared repository and stepped through TOTP mode, a resend to
 * SMS, a wrong code and the right code. Each step waits with idleUntil, which drains the main
 * looper and polls the view model's state or its effects list, because the view model's calls
 * finish off the main thread. The session repository from the same AppComponent is read to show
 * that only the right code authorizes the session.
 */
package secondfactor

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.analytics.EventTracker
import app.di.AppComponent
import app.di.analyticsSink
import app.di.exchangeTokenAndCreateSessionUseCase
import app.di.retrofit
import app.di.sessionRepository
import app.render.ExcludedWebViewPathsFetcher
import app.render.PrimaryConfigByCode
import app.render.SecondaryConfigByCode
import app.render.SwitchingAction
import app.secondfactor.SecondFactorEffect
import app.ui.fragment.SecondFactorVerificationViewModel
import credentials.CredentialsLoginRepositoryImpl
import credentials.TokenStorage
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.credentials.data.networking.CredentialsLoginService
import pl.ixdavia.android.lokalnie.secondfactor.data.networking.SecondFactorService
import secondfactor.repository.ResponseMapper
import secondfactor.repository.SecondFactorRepositoryImpl
import stub.backend.BackendRule
import tracking.AnalyticsTracker

/**
 * The second-factor screen's view model after a password login: it opens in TOTP mode, the
 * resend button switches to SMS and confirms the sent code, a wrong code gives the snackbar and
 * the right one starts the session and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class SecondFactorScreenJobTest {

    /**
     * Application context shared by the WorkManager setup, the AppComponent and the string lookups
     * that match snackbar text.
     */
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * A per-test rule, so the backend is set up again around each test.
     */
    @get:Rule val backend = BackendRule()

    /** Runs the main looper until the view model's IO work has reached the state. */
    private fun idleUntil(check: () -> Boolean) {
        // At most 400 rounds with 25 ms sleeps, which is about 10 s of waiting before the test
        // fails.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(25)
        }
        fail("the second-factor screen did not get there")
    }

    @Test
    fun `the second-factor screen verifies the SMS code and starts the session`() {
        // WorkManager.initialize throws if WorkManager is already set up in this process;
        // runCatching ignores that so the test runs either way.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        val app = AppComponent(context)
        val login = CredentialsLoginRepositoryImpl(app.retrofit().create(CredentialsLoginService::class.java), TokenStorage())
        // The password login completes before the view model exists, because the view model starts
        // loading its screen on its own, with no call from the test.
        kotlinx.coroutines.runBlocking { login.credentialsLogin("kasia", "kasia123") }
        val repository = SecondFactorRepositoryImpl(app.retrofit().create(SecondFactorService::class.java), ResponseMapper())
        val vm = SecondFactorVerificationViewModel(
            app.exchangeTokenAndCreateSessionUseCase,
            SwitchingAction(repository, 0),
            ExcludedWebViewPathsFetcher(repository),
            PrimaryConfigByCode(repository),
            SecondaryConfigByCode(repository),
            EventTracker(AnalyticsTracker(app.analyticsSink.get())),
            context.resources,
        )
        // Messages of every snackbar effect emitted so far; the checks below look for a message
        // anywhere in this list, not only in the latest effect.
        fun snackbars() = vm.effectsView.value.filterIsInstance<SecondFactorEffect.SnackbarMessage>().map { it.message }

        idleUntil { vm.state.value.info.isTotp && !vm.state.value.progress }

        vm.resendCode()
        // The confirmation snackbar and the switch out of TOTP are awaited one after the other.
        idleUntil { context.getString(R.string.second_factor_sms_code_sent) in snackbars() }
        idleUntil { !vm.state.value.info.isTotp }

        vm.setCodeState("000000")
        // Sending is attempted only once the code has enabled the send button.
        idleUntil { vm.state.value.sendButton.enabled }
        vm.sendVerificationCode()
        idleUntil { context.getString(R.string.error_invalid_sms_code) in snackbars() }
        // The wrong code leaves the session unauthorized.
        assertFalse(app.sessionRepository.get().sessionToken.authorized)

        vm.setCodeState("123456")
        // Waits for the state to hold the new code, so the send below submits it.
        idleUntil { vm.state.value.codeInput.code == "123456" }
        vm.sendVerificationCode()
        idleUntil { SecondFactorEffect.Dismissed in vm.effectsView.value }
        assertEquals("u3", app.sessionRepository.get().sessionToken.login)
    }
}
