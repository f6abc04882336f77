package chat

import android.os.Looper
import app.chat.ChatTrackingAction
import app.chat.mapping.ChatConversationDetailsMapper
import app.chat.mapping.ConversationMapper
import app.chat3.ChatConversationsFactory
import app.chat3.ChatConversationsPagingSource
import app.events2.TimedEventListener
import app.session.SessionRepository
import app.state3.Session
import app.state3.SessionToken
import chat.conversations.ChatConversationsViewModel
import chat.conversations.data.ChatConversationsRepositoryImpl
import chat.conversations.data2.ApolloClientHolder
import chat.conversations.data2.ConversationsDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import network2.NetworkStatusTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer

/** The messages tab's conversation list, through the app's clients against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatConversationsJobTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }


    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theMessagesTabListsTheUsersConversations() {
        val client = server.signedInClient("marek", "marek123")
        val session = object : SessionRepository {
            override fun getSessionToken() = Session(true, "marek")
            override fun getSessionActive(): Flow<Session> = flowOf(Session(true, "marek"))
            override fun saveSession(sessionToken: SessionToken, allegroUserId: String) = Unit
            override suspend fun clearSessionState() = Unit
            override suspend fun clearSession() = Unit
        }
        val repository = ChatConversationsRepositoryImpl(
            ConversationsDataSource(client, NetworkStatusTracker(RuntimeEnvironment.getApplication()), session, SharingStarted.WhileSubscribed()),
            ApolloClientHolder(client), ConversationMapper(), ChatConversationDetailsMapper(),
        )
        val tracker = object : TimedEventListener {
            override fun onFinished() = Unit
            override fun onMessage(message: String) = Unit
            override fun onTick(millisUntilFinished: Long) = Unit
        }
        val viewModel = ChatConversationsViewModel(
            ChatConversationsPagingSource(repository), ChatConversationsFactory(repository), ChatTrackingAction(tracker),
            "${server.baseUrl()}/wiadomosci",
        )
        idleUntil { viewModel.state.value.items.isNotEmpty() || viewModel.state.value.error != null }

        val state = viewModel.state.value
        assertEquals(null, state.error)
        assertTrue(state.items.any { it.id == "cv1" && it.recipient.name.isNotEmpty() })
        client.close()
    }
}
