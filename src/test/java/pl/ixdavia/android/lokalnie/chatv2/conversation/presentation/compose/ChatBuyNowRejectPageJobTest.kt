/*
 * Rejects the buy-now request on the site instead of in the app. The panel's ODRZUĆ starts an
 * activity whose data is the request's page address. The test checks that address and the page's
 * question, then calls the page again with a form as anna. Finally it waits for the backend's
 * answer among the conversation's remote messages.
 */
package pl.ixdavia.android.lokalnie.chatv2.conversation.presentation.compose

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.JobSteps.idleUntil
import stub.backend.BackendRule
import stub.compose.ComposeFramesRule

/**
 * The seller turns down a buy-now request from the conversation's action panel: its ODRZUĆ opens the request's page on
 * the site (the call to action's address), whose form turns it down; the backend stand-in answers the buyer in the thread.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatBuyNowRejectPageJobTest {

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    @get:Rule val frames = ComposeFramesRule()

    @Test
    fun theSellerRejectsTheBuyNowRequestOnItsPage() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        JobSteps.signIn(app, "anna", "anna123")
        JobSteps.startApp { activity, screen ->
            val fragment = JobSteps.openConversationWith(activity, screen, "Marek", backend)
            idleUntil(screen) { screen.texts().any { it.equals("Odrzuć", ignoreCase = true) } }
            // Clears earlier started activities, so the one peeked next is the one the tap starts.
            shadowOf(app).clearNextStartedActivities()
            screen.tap("Odrzuć")
            idleUntil(screen) { shadowOf(app).peekNextStartedActivity() != null }
            // dataString holds the address handed to the started activity, and !! fails the test
            // when there is none.
            val page = shadowOf(app).nextStartedActivity.dataString!!
            // The expected address is the backend's base URL plus the path for request bi1.
            assertEquals(backend.baseUrl() + "/prosba-o-zakup/bi1/odrzuc", page)
            assertTrue(offers.TradeSteps.pageAs(backend, "anna", "anna123", page).contains("Odrzucić prośbę o zakup?"))
            // The same page again, this time passing form, before the wait for the reply below.
            offers.TradeSteps.pageAs(backend, "anna", "anna123", page, form = "")
            // Checks the view model's state rather than the screen for a message whose body
            // contains "odrzucił".
            idleUntil(screen) { fragment.messagesViewModel.state.value.remoteMessages.any { "odrzucił" in it.body } }
        }
    }
}
