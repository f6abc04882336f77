package pl.ixdavia.android.lokalnie.main

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.core.flow.executeAsFlow
import app.credentials.CredentialsLoginUseCase
import app.di.credentialsLoginUseCase
import app.di.exchangeTokenAndCreateSessionUseCase
import app.usecase.ExchangeTokenAndCreateSessionUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.credentials.domain.model.CredentialsLoginData
import stub.backend.BackendRule
import stub.compose.ComposeFramesRule
import stub.device.Screen

/**
 * Back from a conversation opened on the Messages tab returns to the conversations list, and the list stays: its new view
 * does not get the list's earlier "open this conversation" effect again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConversationBackJobTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    /** Compose's main dispatcher outlives a test: an earlier test can leave it stalled for every later screen. */
    @get:Rule val frames = ComposeFramesRule()

    private fun idleUntil(screen: Screen, check: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (check()) return
            Thread.sleep(20)
        }
        fail("not there: ${screen.texts()}")
    }

    @Test
    fun backFromAConversationShowsTheListAgain() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        app.getSharedPreferences("lokalnie_show_onboarding_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("key_was_onboarding_been_shown", true).commit()
        runBlocking {
            val login = app.appComponent.credentialsLoginUseCase
                .executeAsFlow(CredentialsLoginUseCase.Params("anna", "anna123")).first().getOrNull() as CredentialsLoginData.Success
            app.appComponent.exchangeTokenAndCreateSessionUseCase
                .executeAsFlow(ExchangeTokenAndCreateSessionUseCase.Params(login.sessionToken)).first()
        }
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val screen = Screen(activity)
            activity.binding.bottomNavigation.selectedItemId = R.id.chat_navigation
            idleUntil(screen) { screen.texts().any { "Marek" in it } }
            screen.tap("Marek")
            idleUntil(screen) { screen.texts().any { "Dzień dobry, czy telefon jest dostępny?" in it } }
            assertEquals(R.id.chatConversationFragment, activity.navController.currentDestination?.id)

            activity.onBackPressedDispatcher.onBackPressed()
            idleUntil(screen) { activity.navController.currentDestination?.id == R.id.chat_navigation && screen.texts().any { "Marek" in it } }
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }
            assertEquals(R.id.chat_navigation, activity.navController.currentDestination?.id)
        }
    }
}
