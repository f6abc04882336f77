/*
 * Builds CredentialsLoginViewModel by hand from the app's DI parts and drives it twice through
 * LoginActionCoroutine on the same AppComponent: first with a wrong password, then with the right
 * one. Each attempt's outcome is read as the first value of effectsFlow, and the session
 * repository is checked after each one. This shows that the failed attempt stores nothing and does
 * not block the next one.
 */
package credentials.login

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.di.AppComponent
import app.di.analyticsSink
import app.di.credentialsLoginUseCase
import app.di.exchangeTokenAndCreateSessionUseCase
import app.di.sessionRepository
import app.login.analytics.LoginAnalyticsDispatcher
import app.login3.LoginAction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.lokalnie.tracker.analytics.login.LoginTrackerImpl
import stub.backend.BackendRule

/**
 * Login with e-mail and password on the login screen's view model: the typed values go to the
 * backend, the returned token is exchanged for the app's session and stored; a wrong password
 * gives the alert and no session.
 */
@RunWith(RobolectricTestRunner::class)
class CredentialsLoginJobTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    @get:Rule val backend = BackendRule()

    /**
     * The view model takes its use cases from the same AppComponent that the test's assertions
     * read the session from.
     */
    private fun viewModel(app: AppComponent) = CredentialsLoginViewModel(
        app.credentialsLoginUseCase,
        app.exchangeTokenAndCreateSessionUseCase,
        CredentialsInputValidator(context.resources),
        object : app.core.usecase.SuspendUseCase<Unit, String>() {},
        LoginAnalyticsDispatcher(LoginTrackerImpl(app.analyticsSink.get())),
        context.resources,
        false,
    )

    @Test
    fun `typed credentials start the session, a wrong password gives the alert`() = runBlocking {
        // A second initialize in the same process throws; runCatching drops that exception so the
        // test can run after others.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        val app = AppComponent(context)
        val vm = viewModel(app)

        // The current state is copied with only the typed fields changed, so every other field
        // stays as the view model built it.
        LoginActionCoroutine(vm, null)(vm.state.value.copy(typedLogin = "anna", typedPassword = "wrong"))
        // first() suspends until the view model emits an effect, so this waits for the attempt to
        // finish.
        assertEquals(context.getString(R.string.login_invalid_credentials_error), (vm.effectsFlow().first() as LoginAction.AlertMessage).message)
        assertFalse(app.sessionRepository.get().sessionToken.authorized)

        LoginActionCoroutine(vm, null)(vm.state.value.copy(typedLogin = "anna", typedPassword = "anna123"))
        assertTrue(vm.effectsFlow().first() is LoginAction.SessionStarted)
        // The stored session's login holds the id the backend returned for "anna".
        assertEquals("u1", app.sessionRepository.get().sessionToken.login)
    }
}
