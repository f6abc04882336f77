package chat.conversations

import app.chat.mapping.ConversationMapper
import app.core.result.Result
import chat.BackendServerTest
import chat.conversations.data2.ConversationsDataSource
import chat.idleUntil
import chat.signedInClient
import chat.signedInSession
import chat.token
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import network2.NetworkStatusTracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.ixdavia.android.lokalnie.main.JobSteps

/**
 * The messages tab's live list: a message the other party sends reaches the signed-in user's
 * conversation list through ConversationsDataSource (shareSubscription over PhoenixNetworkTransport)
 * and ConversationMapper, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationsLiveChangesTest : BackendServerTest() {
    @Test
    fun aMessageFromTheSellerReachesTheBuyersList() {
        val seller = server.token("anna", "anna123")
        val client = server.signedInClient("marek", "marek123")
        val dataSource = ConversationsDataSource(
            client,
            NetworkStatusTracker(RuntimeEnvironment.getApplication()),
            signedInSession("marek"),
            SharingStarted.WhileSubscribed(),
        )
        @Suppress("OPT_IN_USAGE")
        val change = GlobalScope.async(Dispatchers.IO) { withTimeout(15_000) { dataSource.conversationsFlow.first() } }
        // The shared subscription runs on the main looper: let it connect until the backend has it live, then send the message.
        idleUntil { server.liveSubscriptions("chatConversationListItemsChanges") > 0 }
        JobSteps.post(server.graphqlUrl(), """{"query":"mutation { createChatMessage(input: {conversationId: \"cv1\", content: {textContent: {body: \"Aktualne?\"}}}) { __typename } }"}""", seller)
        idleUntil { change.isCompleted }

        val response = (change.getCompleted() as Result.Right).value
        val item = ConversationMapper().toConversation(response.dataAssertNoErrors.chatConversationListItemsChanges.chatConversation)
        assertEquals("cv1", item.id)
        assertEquals("Aktualne?", item.message.text)
        client.close()
    }
}
