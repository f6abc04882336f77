/*
 * Drives the conversation screen as the seller until her buy-now sheet shows its reject option,
 * then sends the same rejection straight to the GraphQL endpoint with her own token, outside the
 * UI. Only after that does the screen's own rejection go out, through its confirmation dialog, and
 * the test waits for the generic error text. The direct post has to come after the sheet has
 * loaded and before the confirm tap.
 */
package pl.ixdavia.android.lokalnie.chatv2.conversation.presentation.compose

import androidx.test.core.app.ApplicationProvider
import chat.token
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
 * A failed offer action in the conversation: while the seller's buy-now sheet is open, the request is answered from her
 * other device, so the backend stand-in refuses her rejection and the screen shows its error snackbar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatOfferActionFailedJobTest {

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    @get:Rule val frames = ComposeFramesRule()

    @Test
    fun aRejectionTheBackendRefusesShowsTheError() {
        JobSteps.signIn(ApplicationProvider.getApplicationContext(), "anna", "anna123")
        JobSteps.startApp { activity, screen ->
            JobSteps.openConversationWith(activity, screen, "Marek", backend)
            // The match ignores case, so a button label drawn in capitals still counts.
            idleUntil(screen) { screen.texts().any { it.equals("Akceptuj", ignoreCase = true) } }
            screen.tap("Akceptuj")
            val reject = activity.getString(R.string.chat_buy_now_reject)
            idleUntil(screen) { screen.texts().any { it.equals(reject, ignoreCase = true) } }
            // This must come after the wait above, so the sheet already holds the open request,
            // and before the confirm tap below, so the screen's rejection meets a request that is
            // already answered.
            JobSteps.post(backend, "/graphql", """{"query":"mutation { rejectBuyNowRequest(input: {buyerId: \"u2\", offerId: \"o1\"}) }"}""",
                token(backend.baseUrl(), "anna", "anna123"))
            screen.tap(reject)
            // Rejecting first asks for confirmation: its dialog title must show before the confirm
            // button can be tapped.
            idleUntil(screen) { activity.getString(R.string.chat_buy_now_reject_title) in screen.texts() }
            screen.tap(activity.getString(R.string.chat_buy_now_reject_confirm))
            // This is an exact match against the shown texts, not a substring.
            idleUntil(screen) { activity.getString(R.string.all_offers_toolbar_error) in screen.texts() }
        }
    }
}
