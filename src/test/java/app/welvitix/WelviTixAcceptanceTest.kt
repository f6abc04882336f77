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

@RunWith(RobolectricTestRunner::class)
class WelviTixAcceptanceTest {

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
        assertEquals(repository.getTimestamp(), repository.getSchedule().value)
        val effect = runBlocking { withTimeout(2_000) { viewModel.effectsFlow().first() } }
        assertEquals(WelviTixEffect.Proceed(false), effect)
    }

    @Test
    fun loggingOutOrInClearsTheAcceptance() = runBlocking {
        val sessionHook = WelviTixUseCase(repository)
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
        fun session(loggedIn: Boolean) = Proxy.newProxyInstance(
            SessionPreferences::class.java.classLoader, arrayOf(SessionPreferences::class.java)
        ) { _, method, _ -> if (method.name == "isLoggedIn") loggedIn else null } as SessionPreferences

        fun acceptedHoursAgo(hours: Long) = object : WelviTixRepository {
            val at = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hours)
            override fun getTimestamp() = at
            override fun getSchedule(): StateFlow<Long> = MutableStateFlow(at)
            override fun start() = Unit
            override fun stop() = Unit
        }

        suspend fun check(loggedIn: Boolean, hours: Long) =
            WelviTixAcceptanceCheckUseCase(session(loggedIn), acceptedHoursAgo(hours)).execute(Unit)

        assertEquals(WelviTixAcceptance.ACCEPTED, check(loggedIn = false, hours = 23))
        assertEquals(WelviTixAcceptance.EXPIRED, check(loggedIn = false, hours = 25))
        assertEquals(WelviTixAcceptance.ACCEPTED, check(loggedIn = true, hours = 25))
        assertEquals(WelviTixAcceptance.EXPIRED, check(loggedIn = true, hours = 24 * 31))
    }
}
