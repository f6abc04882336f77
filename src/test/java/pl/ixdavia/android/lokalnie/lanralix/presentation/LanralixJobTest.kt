package pl.ixdavia.android.lokalnie.lanralix.presentation

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.core.flow.executeAsFlow
import app.credentials.CredentialsLoginUseCase
import app.di.credentialsLoginUseCase
import app.di.exchangeTokenAndCreateSessionUseCase
import app.di.navigator
import app.navigation.NavigationDestination
import app.usecase.ExchangeTokenAndCreateSessionUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.credentials.domain.model.CredentialsLoginData
import pl.ixdavia.android.lokalnie.main.MainActivity
import stub.device.Screen
import org.junit.ClassRule
import org.junit.Rule
import stub.compose.ComposeFramesRule
import stub.backend.BackendRule
import pl.ixdavia.android.lokalnie.main.JobSteps

/**
 * Smart! without limit (Lanralix) as the Sell tab's Smart! card opens it (its Lanralix panel, offered while the backend's
 * remote config has mobile_lanralix_native on): the seller anna, whose Smart! plan allows the option, switches it on and
 * gets the result screen, whose Back returns to the Sell tab that opened Smart! without limit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class LanralixJobTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    @get:Rule val frames = ComposeFramesRule()

    @After
    fun framesOnIdle() = ShadowChoreographer.setPaused(false)

    @Test
    fun sellerSwitchesSmartWithoutLimitOn() {
        // Frames come as the clock moves: the buttons' progress indicators animate for ever.
        ShadowChoreographer.setPaused(true)
        offers.TradeSteps.onAnnasLanralix { activity, screen ->
            JobSteps.idleUntil(screen) { "SWITCH ON" in screen.texts() }
            assertEquals(R.id.lanralixFragment, activity.navController.currentDestination?.id)
            assertTrue(screen.texts().toString(), "Sell with Smart! without limit" in screen.texts())
            screen.tap("SWITCH ON")
            JobSteps.idleUntil(screen) { "Smart is on for your offers" in screen.texts() }
            assertEquals(R.id.alviVanResultFragment, activity.navController.currentDestination?.id)
            screen.tap(activity.getString(R.string.alvivan_result_back))
            JobSteps.idleUntil(screen) { activity.navController.currentDestination?.id == R.id.sellingFragment }
        }
    }
}
