/*
 * Builds ChatConversationsViewModel from a paging source and a factory over the signed-in user's
 * conversations repository, then checks that the list it loads for the messages address contains
 * conversation cv1.
 */
package chat

import app.chat.ChatTrackingAction
import app.chat3.ChatConversationsFactory
import app.chat3.ChatConversationsPagingSource
import app.events2.TimedEventListener
import chat.conversations.ChatConversationsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The messages tab's conversation list, through the app's clients against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatConversationsJobTest : BackendServerTest() {
    @Test
    fun theMessagesTabListsTheUsersConversations() {
        val client = server.signedInClient("marek", "marek123")
        val repository = conversationsRepository(client, "marek")
        // ChatTrackingAction needs a timed-event listener; this one ignores every call.
        val tracker = object : TimedEventListener {
            override fun onFinished() = Unit
            override fun onMessage(message: String) = Unit
            override fun onTick(millisUntilFinished: Long) = Unit
        }
        val viewModel = ChatConversationsViewModel(
            ChatConversationsPagingSource(repository), ChatConversationsFactory(repository), ChatTrackingAction(tracker),
            "${server.baseUrl()}/wiadomosci",
        )
        // Waiting for either items or an error lets a failed load end the wait early, and the
        // assertions below then show which one came.
        idleUntil { viewModel.state.value.items.isNotEmpty() || viewModel.state.value.error != null }

        val state = viewModel.state.value
        assertEquals(null, state.error)
        // Besides the id, the mapper must fill in the recipient's name.
        assertTrue(state.items.any { it.id == "cv1" && it.recipient.name.isNotEmpty() })
        client.close()
    }
}
