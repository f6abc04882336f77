/*
 * Covers the age gate for restricted content at three levels: the view model, the use cases and
 * the whole app. Accepting in WelviTixViewModel stores a timestamp in WelviTixRepositoryImpl,
 * publishes it on the schedule flow and emits Proceed(false). WelviTixUseCase's logout and login
 * hooks reset that timestamp to 0. WelviTixAcceptanceCheckUseCase judges a stored timestamp
 * against a window that depends on whether the session is logged in. The last test replays this in
 * MainActivity with a deep link, two users and a logout between them.
 */
package app.welvitix

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.session.SessionPreferences
import app.talvadex.WelviTixAcceptanceCheckUseCase
import app.talvadex.WelviTixAcceptanceClearUseCase
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.core.contenterestriction.domain.model.WelviTixAcceptance
import pl.ixdavia.android.lokalnie.core.contenterestriction.presentation.WelviTixArg
import pl.ixdavia.android.lokalnie.core.contenterestriction.presentation.model.WelviTixEffect
import welvitix.WelviTixPreferences
import welvitix.WelviTixRepositoryImpl
import welvitix.WelviTixUseCase
import android.content.Intent
import android.net.Uri
import form.showTabRow
import org.junit.ClassRule
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import app.di.sessionRepository
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.MainActivity
import stub.backend.BackendRule
import stub.compose.ComposeFramesRule
import stub.device.Screen

@RunWith(RobolectricTestRunner::class)
class WelviTixAcceptanceTest {

    companion object {
        /**
         * As a class rule, one stub backend serves every test here, including the app-level one.
         */
        @ClassRule @JvmField val backend = BackendRule()
    }

    @get:Rule val frames = ComposeFramesRule()

    /**
     * It is built on the application's preferences, which Robolectric recreates for each test, so
     * each test starts with a timestamp of 0.
     */
    private val repository = WelviTixRepositoryImpl(WelviTixPreferences(ApplicationProvider.getApplicationContext()))

    @Test
    fun acceptingTheAgeGateRecordsTheAcceptanceAndLeavesTheDialog() {
        val viewModel = WelviTixViewModel(
            WelviTixAcceptanceClearUseCase(repository),
            WelviTixArg.ADULT_RESTRICTED_UNTIL_CONFIRMED
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WelviTixArg.ADULT_RESTRICTED_UNTIL_CONFIRMED, viewModel.state.value.restrictionArg)
        assertEquals(0L, repository.getTimestamp())

        viewModel.onAgeAccepted()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(repository.getTimestamp() > 0L)
        // The schedule flow must carry the same timestamp that was just stored, not a separate
        // clock reading.
        assertEquals(repository.getTimestamp(), repository.getSchedule().value)
        // The wait is bounded, so a missing effect fails the test after two seconds instead of
        // hanging it.
        val effect = runBlocking { withTimeout(2_000) { viewModel.effectsFlow().first() } }
        assertEquals(WelviTixEffect.Proceed(false), effect)
    }

    @Test
    fun loggingOutOrInClearsTheAcceptance() = runBlocking {
        val sessionHook = WelviTixUseCase(repository)
        // Each hook runs with the repository stopped and must still reset both the stored
        // timestamp and the schedule.
        repository.stop()
        sessionHook.onLogout()
        assertEquals(0L, repository.getTimestamp())
        assertEquals(0L, repository.getSchedule().value)

        repository.stop()
        sessionHook.onLogin()
        assertEquals(0L, repository.getTimestamp())
    }

    @Test
    fun acceptanceLastsADayLoggedOutAndThirtyDaysLoggedIn() = runBlocking {
        // A dynamic proxy answers isLoggedIn with the given flag and returns null from every other
        // method.
        fun session(loggedIn: Boolean) = Proxy.newProxyInstance(
            SessionPreferences::class.java.classLoader, arrayOf(SessionPreferences::class.java)
        ) { _, method, _ -> if (method.name == "isLoggedIn") loggedIn else null } as SessionPreferences

        // A fixed repository whose timestamp lies the given number of hours in the past; start and
        // stop do nothing.
        fun acceptedHoursAgo(hours: Long) = object : WelviTixRepository {
            val at = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hours)
            override fun getTimestamp() = at
            override fun getSchedule(): StateFlow<Long> = MutableStateFlow(at)
            override fun start() = Unit
            override fun stop() = Unit
        }

        suspend fun check(loggedIn: Boolean, hours: Long) =
            WelviTixAcceptanceCheckUseCase(session(loggedIn), acceptedHoursAgo(hours)).execute(Unit)

        // Worked: 23 and 25 hours fall either side of the one-day logged-out window. Logged in, 25
        // hours falls inside the thirty-day window and 24 * 31 = 744 hours falls outside it.
        assertEquals(WelviTixAcceptance.ACCEPTED, check(loggedIn = false, hours = 23))
        assertEquals(WelviTixAcceptance.EXPIRED, check(loggedIn = false, hours = 25))
        assertEquals(WelviTixAcceptance.ACCEPTED, check(loggedIn = true, hours = 25))
        assertEquals(WelviTixAcceptance.EXPIRED, check(loggedIn = true, hours = 24 * 31))
    }

    /**
     * anna confirms her age on the restricted offer (its link) and logs out from More's last row; marek logs in and opens the
     * offer: he is asked too (the logout and login invokers clear the confirmation).
     */
    @Test
    @Config(application = MainApplication::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theNextUserAfterALogoutIsAskedHisAgeAgain() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        fun onRestrictedOffer(then: (MainActivity, Screen) -> Unit) {
            // The flags open MainActivity in a fresh task on each visit, so the second user does
            // not get the first user's activity.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("${backend.baseUrl()}/oferta/buty-trekkingowe-42")).setClass(app, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // use closes the controller after the block, which tears the activity down before the
            // next sign-in.
            Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
                val activity = controller.get()
                val screen = Screen(activity)
                // The title check waits for the dialog's content to appear, not just for
                // navigation to reach the dialog.
                JobSteps.idleUntil(screen) {
                    activity.navController.currentDestination?.id == R.id.welviTixDialogFragment &&
                        app.getString(R.string.content_restriction_age_verification_title) in screen.texts()
                }
                then(activity, screen)
            }
        }
        JobSteps.signIn(app, "anna", "anna123")
        onRestrictedOffer { activity, screen ->
            screen.tap(app.getString(R.string.content_restriction_age_verification_confirm))
            JobSteps.idleUntil(screen) { activity.navController.currentDestination?.id == R.id.hybridShowOfferFragment }
            showTabRow(activity, screen, R.id.moreFragment, R.id.moreTabItems, "Log out")
            screen.tap("Log out")
            // Waits until the session is unauthorized before the activity is closed, so the logout
            // has run through.
            JobSteps.idleUntil(screen) { !app.appComponent.sessionRepository.get().sessionToken.authorized }
        }
        // marek's cookie choice is made, so no GDPR dialog comes over the offer.
        val login = JobSteps.post(backend, "/authentication/credentials/mobile/verification", """{"login":"marek","password":"marek123"}""")
        // The access token is pulled from the login response's JSON with a regex and sent along
        // with the cookie choice, which stores that choice for the second user.
        JobSteps.post(backend, "/webview/cookies-dialog", "allegro=on", Regex("\"accessToken\"\\s*:\\s*\"([^\"]+)\"").find(login)!!.groupValues[1])
        JobSteps.signIn(app, "marek", "marek123")
        // Reaching the dialog for the second user is the check itself; the stored acceptance must
        // also read 0 at that point.
        onRestrictedOffer { _, _ -> assertEquals(0L, repository.getTimestamp()) }
    }
}
