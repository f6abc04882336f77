package app.welvitix

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.talvadex.WelviTixAcceptanceClearUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
}
