/*
 * Reads conversation cv1 and sends a message to it through the chat use cases over
 * ChatMessageRepositoryImpl. The server is the per-test one that BackendServerTest starts and
 * stops. Reading the messages before and after the send shows that the sent body becomes part of
 * the conversation. A second test checks that an unknown id ends in the not-found error state.
 */
package chat

import app.chat.model.ChatConversationState
import app.chat.model.CreateMessageResult
import app.chat.model.MessageDraft
import chat.conversation.data.ChatMessageRepositoryImpl
import chat.conversation.usecase.ChatMessageDraftUseCase
import chat.conversation.usecase.CreateAndSendChatMessagesUseCase
import chat.conversation.usecase.GetChatMessagesUseCase
import chat.data.ChatMessageDao
import chat.mapper.ChatMessageMapper
import chat.conversation.usecase.SendChatMessageUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import network2.NetworkStatusTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A conversation: reading its messages and sending one, through the chat use cases and repository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatConversationJobTest : BackendServerTest() {
    /**
     * Signs the user in over REST and builds the DAO with that user's session. WhileSubscribed
     * keeps the DAO's shared flows running only while something collects them.
     */
    private fun repository(user: String, password: String): ChatMessageRepositoryImpl {
        val client = server.signedInClient(user, password)
        return ChatMessageRepositoryImpl(
            ChatMessageDao(client, NetworkStatusTracker(RuntimeEnvironment.getApplication()), signedInSession(user), SharingStarted.WhileSubscribed()),
            ChatMessageMapper(),
        )
    }

    /**
     * The cast fails the test on any state other than Messages, such as Error.
     */
    private fun bodies(state: ChatConversationState) =
        (state as ChatConversationState.Messages).chatConversationMessages.items.map { it.body }

    @Test
    fun theBuyerReadsTheConversationAndSendsAMessage() = runBlocking {
        val repository = repository("marek", "marek123")
        val messages = GetChatMessagesUseCase(repository)
        val before = messages.execute(GetChatMessagesUseCase.Params("cv1", null))
        assertTrue(bodies(before).isNotEmpty())

        // Collecting the whole flow gathers every update of the send. The last update lists one
        // result per draft, carrying the draft's id "c-1".
        val sent = CreateAndSendChatMessagesUseCase(repository, ChatMessageDraftUseCase(), SendChatMessageUseCase())
            .execute(CreateAndSendChatMessagesUseCase.Params("cv1", listOf(MessageDraft.Text("c-1", "Czy jest jeszcze dostępne?"))))
            .toList()
        assertEquals(listOf(CreateMessageResult.CreateMessageSuccess("c-1")), sent.last())

        // Read again after the send has finished; the new body must now be among the messages.
        val after = messages.execute(GetChatMessagesUseCase.Params("cv1", null))
        assertTrue("Czy jest jeszcze dostępne?" in bodies(after))
    }

    @Test
    fun anUnknownConversationIsNotFound() = runBlocking {
        // No conversation has this id, so the use case must give the Error state, not an empty
        // message list.
        val state = GetChatMessagesUseCase(repository("marek", "marek123")).execute(GetChatMessagesUseCase.Params("nope", null))
        assertTrue((state as ChatConversationState.Error).error is app.chat.model.ChatError.ChatConversationNotFoundError)
    }
}
