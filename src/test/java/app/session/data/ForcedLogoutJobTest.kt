package app.session.data

import android.app.job.JobParameters
import android.content.Intent
import android.os.Looper
import android.os.PersistableBundle
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobService
import app.core.flow.executeAsFlow
import app.credentials.CredentialsLoginUseCase
import app.di.credentialsLoginUseCase
import app.di.exchangeTokenAndCreateSessionUseCase
import app.di.okHttpClient
import app.di.sessionRepository
import app.usecase.ExchangeTokenAndCreateSessionUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.login.presentation.LoginActivity
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.MainActivity
import pl.ixdavia.android.lokalnie.core.session.presentation.ForcedLogoutActivity
import pl.ixdavia.android.lokalnie.credentials.domain.model.CredentialsLoginData
import stub.device.Screen

/**
 * Forced logout as the app joins it: a 401 whose token refresh the backend refuses schedules the
 * logout work; once the phone's job scheduler starts its job (a network is there), the app's worker
 * factory makes ForceLogoutWorker, which ends the session, and the forced-logout screen opens.
 * It is a window over the app's screens: its login has the screen behind open the login, its continue takes a
 * screen that needs a login back to the start, and either closes the window.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ForcedLogoutJobTest {

    companion object {
        @ClassRule @JvmField val backend = stub.backend.BackendRule()

        /** A phone's process has one app and one WorkManager; the test JVM keeps an earlier test's app's one (its worker factory on that app's components and backend): this test's app gets its own. */
        @BeforeClass @JvmStatic
        fun ownWorkManager() = listOf("sDelegatedInstance", "sDefaultInstance")
            .forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
    }

    private val app: MainApplication = ApplicationProvider.getApplicationContext()

    /** The next test's app gets its own too. */
    @After
    fun nextOwnWorkManager() = ownWorkManager()

    @Test
    fun `a refused refresh ends the session and opens the forced-logout screen`() {
        val component = app.appComponent
        runBlocking {
            val login = component.credentialsLoginUseCase
                .executeAsFlow(CredentialsLoginUseCase.Params("anna", "anna123")).first().getOrNull() as CredentialsLoginData.Success
            component.exchangeTokenAndCreateSessionUseCase.executeAsFlow(ExchangeTokenAndCreateSessionUseCase.Params(login.sessionToken)).first()
        }
        assertEquals(ForcedLogoutActivity::class.java.name, endSession()?.component?.className)
        assertFalse(component.sessionRepository.get().sessionToken.authorized)
    }

    /** The server ends the session: a 401 whose refresh the backend refuses, then the logout work as the phone's job scheduler runs it; the screen it started. */
    private fun endSession(): Intent? {
        val component = app.appComponent
        component.sessionPreferences.get().apply {
            saveAccessToken("at-expired")
            saveAccessTokenExpiresAt(0L)
            saveRefreshToken("rt-unknown")
        }
        val status = component.okHttpClient.get().newCall(Request.Builder().url("${backend.baseUrl()}/user/consents?channels=EMAIL").build())
            .execute().use { it.code }
        assertEquals(401, status)

        // The logout work waits for a network; once one is there the phone's job scheduler starts its job.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("forceLogoutWork").get().single()
        // The job WorkManager schedules for the work names it in its extras.
        val extras = PersistableBundle().apply { putString("EXTRA_WORK_SPEC_ID", work.id.toString()) }
        Robolectric.setupService(SystemJobService::class.java)
            .onStartJob(JobParameters(null, null, 0, extras, null, null, 0, false, false, false, null, null, null))
        // Until the work has finished and its screen is started, so nothing of it runs on after the test.
        var started: Intent? = null
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            started = started ?: shadowOf(app).nextStartedActivity
            if (started != null && WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state.isFinished) break
            Thread.sleep(25)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state)
        return started
    }

    /**
     * anna on the seller's orders (a screen that needs a login) when the server ends her session: the forced-logout window
     * starts over it as the platform starts an activity (the screen below pauses, and stops unless the window is translucent
     * or floating), and [tap] taps one of its buttons.
     */
    private fun tapOnForcedLogoutWindow(tap: String, then: (MainActivity, ForcedLogoutActivity) -> Unit) {
        JobSteps.signIn(app, "anna", "anna123")
        JobSteps.startApp { main, _ ->
            main.navController.navigate(R.id.ordersFragment)
            shadowOf(Looper.getMainLooper()).idle()
            val intent = endSession()
            pause()
            Robolectric.buildActivity(ForcedLogoutActivity::class.java, intent).setup().use { window ->
                val attrs = window.get().obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating))
                if (!attrs.getBoolean(0, false) && !attrs.getBoolean(1, false)) stop()
                attrs.recycle()
                Screen(window.get()).tap(tap)
                shadowOf(Looper.getMainLooper()).idle()
                then(main, window.get())
            }
        }
    }

    @Test
    fun `the window's login opens the login from the screen behind and closes the window`() = tapOnForcedLogoutWindow("Zaloguj się") { main, window ->
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        assertTrue(window.isFinishing)
    }

    @Test
    fun `the window's continue closes it and a screen that needs a login goes back to the start`() = tapOnForcedLogoutWindow("Kontynuuj bez logowania") { main, window ->
        assertTrue(window.isFinishing)
        assertEquals(R.id.key_bond, main.navController.currentDestination?.id)
    }
}
