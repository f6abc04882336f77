/*
 * Wires the social login view model by hand from an AppComponent built on the test context. Its
 * LoginInteractor runs over the Retrofit SocialLoginService, which points at the stub backend.
 * Each GoogleLoginAction hands the view model an id token. The test then reads the first effect
 * from effectsFlow and checks the session repository. An unknown token must give ShowError and
 * leave the session unauthorized. A known token must give LoginSuccess and set the session's
 * login.
 */
package app.sociallogin

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.di.AppComponent
import app.di.analyticsSink
import app.di.exchangeTokenAndCreateSessionUseCase
import app.di.retrofit
import app.di.sessionRepository
import app.login.analytics.LoginAnalyticsDispatcher
import app.sociallogin.domain.LoginInteractor
import app.sociallogin.domain.LoginRequest
import app.sociallogin.ui.GoogleLoginAction
import app.sociallogin.ui.SocialLoginViewModel
import effects.SocialLoginEffects
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.social.data.networking.SocialLoginService
import pl.ixdavia.lokalnie.tracker.analytics.login.LoginTrackerImpl
import stub.backend.BackendRule

/**
 * Google login on the social login view model: the id token Google hands back is verified by the
 * backend and exchanged for the app's session; a token of no user gives the error dialog and no
 * session.
 */
@RunWith(RobolectricTestRunner::class)
class SocialLoginJobTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * This is a plain rule, not a class rule, so each test gets its own backend.
     */
    @get:Rule val backend = BackendRule()

    @Test
    fun `a known Google token starts the session, an unknown one shows the error`() = runBlocking {
        // WorkManager may already be initialized in this process; a second initialize throws, and
        // runCatching swallows that.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        val app = AppComponent(context)
        val interactor = LoginInteractor(app.retrofit().create(SocialLoginService::class.java))
        val vm = SocialLoginViewModel(
            app.exchangeTokenAndCreateSessionUseCase,
            LoginRequest(interactor),
            interactor,
            LoginAnalyticsDispatcher(LoginTrackerImpl(app.analyticsSink.get())),
            context.resources,
            false,
        )

        // The failing token goes first, so the unauthorized check below cannot see a session left
        // behind by the successful one.
        GoogleLoginAction(vm, "nobody").run()
        assertEquals(
            context.getString(R.string.login_social_user_not_found_error),
            (vm.effectsFlow().first() as SocialLoginEffects.ShowError).message
        )
        assertFalse(app.sessionRepository.get().sessionToken.authorized)

        GoogleLoginAction(vm, "google-anna").run()
        assertEquals(SocialLoginEffects.LoginSuccess, vm.effectsFlow().first())
        assertEquals("u1", app.sessionRepository.get().sessionToken.login)
    }
}
