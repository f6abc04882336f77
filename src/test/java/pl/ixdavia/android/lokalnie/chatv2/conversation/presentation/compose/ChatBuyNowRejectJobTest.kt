/*
 * Drives the app as the seller anna. It signs her in, starts the app, opens her conversation with
 * Marek and rejects the buy-now request through the sheet's reject button and its confirmation. It
 * then waits until the conversation's remote messages hold the backend's reply. Before each tap,
 * idleUntil waits for the text that will be tapped, so no tap runs ahead of the screen.
 */
package pl.ixdavia.android.lokalnie.chatv2.conversation.presentation.compose

import androidx.test.core.app.ApplicationProvider
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.JobSteps.idleUntil
import stub.backend.BackendRule
import stub.compose.ComposeFramesRule

/**
 * The seller turns down a buy-now request from its sheet in the conversation (the sheet's reject button, then the
 * confirmation): the backend stand-in answers the buyer in the thread.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatBuyNowRejectJobTest {

    companion object {
        /**
         * As a class rule, one backend serves every test of the class.
         */
        @ClassRule @JvmField val backend = BackendRule()
    }

    @get:Rule val frames = ComposeFramesRule()

    @Test
    fun theSellerRejectsTheBuyNowRequestFromItsSheet() {
        // Sign-in comes before startApp, so the app starts with anna's session.
        JobSteps.signIn(ApplicationProvider.getApplicationContext(), "anna", "anna123")
        JobSteps.startApp { activity, screen ->
            val fragment = JobSteps.openConversationWith(activity, screen, "Marek", backend)
            // The match ignores case, so a label shown in capitals still counts.
            idleUntil(screen) { screen.texts().any { it.equals("Akceptuj", ignoreCase = true) } }
            screen.tap("Akceptuj")
            // The reject and confirm labels come from resources, so the test follows whatever
            // strings the app defines.
            val reject = activity.getString(R.string.chat_buy_now_reject)
            idleUntil(screen) { screen.texts().any { it.equals(reject, ignoreCase = true) } }
            screen.tap(reject)
            val confirm = activity.getString(R.string.chat_buy_now_reject_confirm)
            // Waits for the confirmation's title rather than its button before tapping confirm.
            idleUntil(screen) { activity.getString(R.string.chat_buy_now_reject_title) in screen.texts() }
            screen.tap(confirm)
            // Checks the view model's state rather than the screen for a message whose body
            // contains "odrzucił".
            idleUntil(screen) { fragment.messagesViewModel.state.value.remoteMessages.any { "odrzucił" in it.body } }
        }
    }
}
