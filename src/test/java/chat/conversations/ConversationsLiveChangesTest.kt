package chat.conversations

import android.os.Looper
import app.chat.mapping.ConversationMapper
import app.core.result.Result
import app.session.SessionRepository
import app.state3.Session
import app.state3.SessionToken
import app.subscription.SubscriptionClientFactory
import chat.conversations.data2.ConversationsDataSource
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withTimeout
import messaging.ParamsHolder
import network2.NetworkStatusTracker
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import stub.backend.BackendServer
import java.time.Duration

/**
 * The messages tab's live list: a message the other party sends reaches the signed-in user's
 * conversation list through ConversationsDataSource (shareSubscription over PhoenixNetworkTransport)
 * and ConversationMapper, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationsLiveChangesTest {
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

    private class SignedIn : SessionRepository {
        override fun getSessionToken() = Session(true, "marek")
        override fun getSessionActive(): Flow<Session> = flowOf(Session(true, "marek"))
        override fun saveSession(sessionToken: SessionToken, allegroUserId: String) = Unit
        override suspend fun clearSessionState() = Unit
        override suspend fun clearSession() = Unit
    }

    @Test
    fun aMessageFromTheSellerReachesTheBuyersList() {
        val buyer = login("marek", "marek123")
        val seller = login("anna", "anna123")
        val client = SubscriptionClientFactory.createApolloClient(
            ApiEnvironment.DevEnvironment(server.baseUrl(), server.subscriptionsUrl()),
            OkHttpClient(),
            MemoryCacheFactory(),
            ParamsHolder { mapOf("access_token" to buyer) },
        )
        val dataSource = ConversationsDataSource(
            client,
            NetworkStatusTracker(RuntimeEnvironment.getApplication()),
            SignedIn(),
            SharingStarted.WhileSubscribed(),
        )
        @Suppress("OPT_IN_USAGE")
        val change = GlobalScope.async(Dispatchers.IO) { withTimeout(15_000) { dataSource.conversationsFlow.first() } }
        // The shared subscription runs on the main looper: let it connect until the backend has it live, then send the message.
        val end = System.currentTimeMillis() + 15_000
        while (server.liveSubscriptions("chatConversationListItemsChanges") == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
        post(server.graphqlUrl(), """{"query":"mutation { createChatMessage(input: {conversationId: \"cv1\", content: {textContent: {body: \"Aktualne?\"}}}) { __typename } }"}""", seller)
        while (!change.isCompleted) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }

        val response = (change.getCompleted() as Result.Right).value
        val item = ConversationMapper().toConversation(response.dataAssertNoErrors.chatConversationListItemsChanges.chatConversation)
        assertEquals("cv1", item.id)
        assertEquals("Aktualne?", item.message.text)
        client.close()
    }
}
