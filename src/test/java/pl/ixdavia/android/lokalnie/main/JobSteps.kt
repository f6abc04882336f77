package pl.ixdavia.android.lokalnie.main

import android.content.Context
import android.os.Looper
import android.provider.Settings
import app.core.flow.executeAsFlow
import app.credentials.CredentialsLoginUseCase
import app.di.credentialsLoginUseCase
import app.di.exchangeTokenAndCreateSessionUseCase
import app.usecase.ExchangeTokenAndCreateSessionUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.credentials.domain.model.CredentialsLoginData
import stub.device.Screen

/** Steps the job tests on MainActivity share: sign in through the app's own use cases, wait for the screen, open a conversation. */
object JobSteps {

    /** Signs in through the app's login use cases, with the service guide already seen and animations off (as on a test device). */
    fun signIn(app: MainApplication, login: String, password: String) {
        // The screens' endless loading animations would keep the looper busy.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        app.getSharedPreferences("lokalnie_show_onboarding_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("key_was_onboarding_been_shown", true).commit()
        runBlocking {
            val session = app.appComponent.credentialsLoginUseCase
                .executeAsFlow(CredentialsLoginUseCase.Params(login, password)).first().getOrNull() as CredentialsLoginData.Success
            app.appComponent.exchangeTokenAndCreateSessionUseCase
                .executeAsFlow(ExchangeTokenAndCreateSessionUseCase.Params(session.sessionToken)).first()
        }
    }

    /** Lets the main looper run (the backend answers on its own threads) until [check] holds; fails with the screen's texts. */
    fun idleUntil(screen: Screen, check: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (check()) return
            Thread.sleep(20)
        }
        fail("not there: ${screen.texts()}")
    }

    /** From the Messages tab, the signed-in anna taps her conversation with Marek and the conversation screen shows its thread. */
    fun openConversationWithMarek(activity: MainActivity, screen: Screen) {
        activity.binding.bottomNavigation.selectedItemId = R.id.chat_navigation
        idleUntil(screen) { screen.texts().any { "Marek" in it } }
        screen.tap("Marek")
        // The thread shows newest first from the bottom: its buy-now request card (the oldest message scrolls off at the top).
        idleUntil(screen) {
            activity.navController.currentDestination?.id == R.id.chatConversationFragment && screen.texts().any { "Prośba o kup teraz" in it }
        }
    }
}
