package messaging

import app.graphql2.ChatConversationParticipantReadMessageSubscription
import app.subscription.SubscriptionClientFactory
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import stub.backend.BackendServer

/** Subscriptions through the app's Apollo client and PhoenixNetworkTransport against the backend stand-in. */
class PhoenixNetworkTransportTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun post(url: String, body: String, token: String? = null): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        if (token != null) connection.setRequestProperty("Authorization", "Bearer $token")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    private fun login(user: String, password: String): String {
        val login = post("${server.baseUrl()}/authentication/credentials/mobile/verification", """{"login":"$user","password":"$password"}""")
        return Regex("\"accessToken\"\\s*:\\s*\"([^\"]+)\"").find(login)!!.groupValues[1]
    }

    @Test
    fun subscriptionDeliversTheChangeAMutationMakes() = runBlocking {
        val buyer = login("marek", "marek123")
        val seller = login("anna", "anna123")
        val client = SubscriptionClientFactory.createApolloClient(
            ApiEnvironment.DevEnvironment(server.baseUrl(), server.subscriptionsUrl()),
            OkHttpClient(),
            MemoryCacheFactory(),
            ParamsHolder { mapOf("access_token" to buyer) },
        )
        val event = async {
            withTimeout(15_000) { client.subscription(ChatConversationParticipantReadMessageSubscription("cv1")).toFlow().first() }
        }
        delay(1_500) // the socket opens and the subscription is registered
        post(server.graphqlUrl(), """{"query":"mutation { markChatMessageAsRead(messageId: \"m3\") { __typename } }"}""", seller)
        val read = event.await().dataAssertNoErrors.chatConversationParticipantReadMessage
        assertEquals("m3", read.messageId.toString())
        assertNotNull(read.readAt)
        client.close()
    }
}
