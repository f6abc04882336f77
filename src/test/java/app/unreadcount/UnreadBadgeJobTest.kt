package app.unreadcount

import app.core.result.Result
import app.mainview.BadgeCountReducer
import chat.BackendServerTest
import chat.signedInSession
import chat.conversation.data.ChatMessageRepositoryImpl
import chat.conversation.usecase.MarkChatMessageAsReadUseCase
import chat.data.ChatMessageDao
import chat.mapper.ChatMessageMapper
import chat.signedInClient
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation2.NavigationState
import network2.NetworkStatusTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.backend.BackendServer

/** The messages tab badge: the unread-threads count from the backend stand-in, through BadgeCountReducer. */
@RunWith(RobolectricTestRunner::class)
class UnreadBadgeJobTest : BackendServerTest() {
    /**
     * A fresh use case and tracker are built on every call, so each reading queries the server
     * again.
     */
    private fun badge(client: ApolloClient, user: String?): Pair<Result<*, UnreadThreadsCount>, Int> = runBlocking {
        val tracker = NetworkStatusTracker(RuntimeEnvironment.getApplication())
        val count = ObserveUnreadThreadsCountUseCase(client, tracker, signedInSession(user), SharingStarted.WhileSubscribed()).observe().first()
        // Starting from 7 shows that the reducer overwrites the badge; if the 7 were left in
        // place, every assertion would fail.
        count to BadgeCountReducer(count).invoke(NavigationState(badgeCount = 7)).badgeCount
    }

    @Test
    fun theBadgeCountsUnreadThreadsAndDropsWhenTheMessageIsRead() {
        val seller = server.signedInClient("anna", "anna123")
        assertEquals(1, badge(seller, "anna").second)

        val messages = ChatMessageRepositoryImpl(
            ChatMessageDao(seller, NetworkStatusTracker(RuntimeEnvironment.getApplication()), signedInSession("anna"), SharingStarted.WhileSubscribed()),
            ChatMessageMapper(),
        )
        runBlocking { MarkChatMessageAsReadUseCase(messages).execute("m3") }
        assertEquals(0, badge(seller, "anna").second)
        seller.close()
    }

    @Test
    fun signedOutOrUnreachableShowsNoBadge() {
        val signedOut = ApolloClient.Builder().serverUrl(server.graphqlUrl()).build()
        val (none, noneBadge) = badge(signedOut, null)
        assertEquals(Result.Right(UnreadThreadsCount(null)), none)
        assertEquals(0, noneBadge)
        signedOut.close()

        // A server that is started and stopped at once leaves a URL with nothing listening, so the
        // query fails.
        val gone = BackendServer.start(0).also { it.stop() }
        val unreachable = ApolloClient.Builder().serverUrl(gone.graphqlUrl()).build()
        val (failed, failedBadge) = badge(unreachable, "anna")
        assertTrue(failed is Result.Failure)
        assertEquals(0, failedBadge)
        unreachable.close()
    }
}
