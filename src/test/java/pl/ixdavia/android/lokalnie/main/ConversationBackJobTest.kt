package pl.ixdavia.android.lokalnie.main

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import stub.backend.BackendRule
import stub.compose.ComposeFramesRule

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

    @Test
    fun backFromAConversationShowsTheListAgain() {
        JobSteps.signIn(ApplicationProvider.getApplicationContext(), "anna", "anna123")
        JobSteps.startApp { activity, screen ->
            JobSteps.openConversationWithMarek(activity, screen)

            activity.onBackPressedDispatcher.onBackPressed()
            JobSteps.idleUntil(screen) { activity.navController.currentDestination?.id == R.id.chat_navigation && screen.texts().any { "Marek" in it } }
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }
            assertEquals(R.id.chat_navigation, activity.navController.currentDestination?.id)
        }
    }
}
