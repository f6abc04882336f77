/*
 * Gets anna a token and marek a signed-in client, and opens marek's subscription to read receipts
 * on conversation cv1. Anna then marks message m3 as read through a plain GraphQL POST. The first
 * event must carry that message id and a read time. Both waits are capped at 15 s, so a lost event
 * fails the test instead of hanging it.
 */
package messaging

import app.graphql2.ChatConversationParticipantReadMessageSubscription
import chat.BackendServerTest
import chat.signedInClient
import chat.token
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import pl.ixdavia.android.lokalnie.main.JobSteps

/** Subscriptions through the app's Apollo client and PhoenixNetworkTransport against the backend stand-in. */
class PhoenixNetworkTransportTest : BackendServerTest() {
    @Test
    fun subscriptionDeliversTheChangeAMutationMakes() = runBlocking {
        val seller = server.token("anna", "anna123")
        val client = server.signedInClient("marek", "marek123")
        // The subscription is collected inside async, so this coroutine can go on and trigger the
        // change while the subscription waits for its first event.
        val event = async {
            withTimeout(15_000) { client.subscription(ChatConversationParticipantReadMessageSubscription("cv1")).toFlow().first() }
        }
        // The socket opens and the subscription is registered before the change is made.
        withTimeout(15_000) { while (server.liveSubscriptions("chatConversationParticipantReadMessage") == 0) delay(20) }
        // The mutation is sent with anna's token as the seller, not through marek's client.
        JobSteps.post(server.graphqlUrl(), """{"query":"mutation { markChatMessageAsRead(messageId: \"m3\") { __typename } }"}""", seller)
        val read = event.await().dataAssertNoErrors.chatConversationParticipantReadMessage
        assertEquals("m3", read.messageId.toString())
        assertNotNull(read.readAt)
        // The client is closed only when every assertion above passes.
        client.close()
    }
}
