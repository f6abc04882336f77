package chat.conversation.messages

import app.chat.model.ChatMessage
import app.core.error.AppError
import app.url.UrlSegmentParser
import chat.BackendServerTest
import chat.conversation.data.ChatMessageRepositoryImpl
import chat.conversation.usecase.ChatMessageDraftUseCase
import chat.conversation.usecase.ChatTrackerUseCase
import chat.conversation.usecase.CreateAndSendChatMessagesUseCase
import chat.conversation.usecase.GetChatConversationDetailsUseCase
import chat.conversation.usecase.GetChatMessagesUseCase
import chat.conversation.usecase.MarkChatMessageAsReadUseCase
import chat.conversation.usecase.ObserveChatConversationUseCase
import chat.conversation.usecase.ObserveConversationPagingUseCase
import chat.conversation.usecase.SendChatMessageUseCase
import chat.conversationsRepository
import chat.data.ChatMessageDao
import chat.idleUntil
import chat.mapper.ChatMessageMapper
import chat.model.ChatTarget
import chat.noConversationTracking
import chat.signedInClient
import chat.signedInSession
import kotlinx.coroutines.flow.SharingStarted
import network2.NetworkStatusTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.ixdavia.android.lokalnie.chatv2.conversations.domain.model.ChatConversationRecipientType

/** The conversation screen's messages: opening a thread, sending a message and seeing it read, through its view model, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ConversationMessagesJobTest : BackendServerTest() {
    /** The loaded thread's subscriptions start after the first page: a message sent before they are live never comes back. */
    private fun subscribed(vararg fields: String) = idleUntil { fields.all { server.liveSubscriptions(it) > 0 } }

    /** As the DI root builds it (FeatureComponent's messages factory). */
    private fun viewModel(user: String, password: String, target: ChatTarget): ChatConversationMessagesViewModel {
        val client = server.signedInClient(user, password)
        val network = NetworkStatusTracker(RuntimeEnvironment.getApplication())
        // The conversations repository serves only the details lookup; every message use case
        // shares the single repository built on the next line.
        val conversations = conversationsRepository(client, user)
        // That one ChatMessageRepositoryImpl backs reading, read marks, paging, observation and
        // sending, all over the same client and the user's session.
        val messages = ChatMessageRepositoryImpl(ChatMessageDao(client, network, signedInSession(user), SharingStarted.WhileSubscribed()), ChatMessageMapper())
        // The target comes last and chooses the conversation the view model opens, here always by
        // id.
        return ChatConversationMessagesViewModel(
            GetChatMessagesUseCase(messages), GetChatConversationDetailsUseCase(conversations, UrlSegmentParser()), UrlSegmentParser(),
            MarkChatMessageAsReadUseCase(messages), ObserveConversationPagingUseCase(messages), ObserveChatConversationUseCase(messages),
            CreateAndSendChatMessagesUseCase(messages, ChatMessageDraftUseCase(), SendChatMessageUseCase()), ChatTrackerUseCase(noConversationTracking),
            target,
        )
    }

    @Test
    fun theBuyerOpensTheConversationAndSendsAMessage() {
        val buyer = viewModel("marek", "marek123", ChatTarget.ById("cv1"))
        // Both the first page and the subject id must be present before the thread counts as
        // loaded.
        idleUntil { buyer.state.value.remoteMessages.isNotEmpty() && buyer.state.value.subjectId != null }
        assertEquals(null, buyer.state.value.error)
        assertEquals(ChatConversationRecipientType.USER, buyer.state.value.type)
        subscribed("chatConversationMessages")

        // The body has leading and trailing spaces; the check below expects it to come back
        // trimmed.
        buyer.sendMessage("  Czy jest jeszcze dostępne? ")
        // The sent message, newest, heads the thread and its local copy is gone.
        fun sent() = buyer.state.value.let { state ->
            state.remoteMessages.firstOrNull()?.let { it.body == "Czy jest jeszcze dostępne?" && it.sentByCurrentUser } == true && state.localMessages.isEmpty()
        }
        idleUntil(::sent)
        // The whole state is passed as the failure message, so a failure shows what the thread
        // held at that point.
        assertTrue(buyer.state.value.toString(), sent())
    }

    @Test
    fun aBlankMessageIsNotSentAndOneTheBackendRefusesStaysMarkedAsFailed() {
        // o12 has ended, so no conversation about it can be started.
        val buyer = viewModel("marek", "marek123", ChatTarget.ById("o12"))
        // A body of spaces only is expected to create no local message; single() below requires
        // exactly one, the second send.
        buyer.sendMessage("   ")
        buyer.sendMessage("Dzień dobry")
        // A refused message is not removed; its local copy stays with sendingError set.
        idleUntil { buyer.state.value.localMessages.any { it.sendingError != null } }
        val failed = buyer.state.value.localMessages.single()
        assertEquals("Dzień dobry", failed.localMessage.message.body)
        // The backend's refusal is expected to surface as AppError.UnknownError.
        assertEquals(AppError.UnknownError, failed.sendingError)
    }

    @Test
    fun whenTheSellerOpensTheConversationTheBuyerSeesHisMessageRead() {
        val buyer = viewModel("marek", "marek123", ChatTarget.ById("cv1"))
        // The cast yields null when no such message exists yet, but throws if the match is not a
        // ChatMessage.Text.
        fun sent() = buyer.state.value.remoteMessages.firstOrNull { it.body == "Halo?" } as ChatMessage.Text?
        idleUntil { buyer.state.value.remoteMessages.isNotEmpty() }
        // The message comes back over the conversation's subscription, the read receipt over the other.
        subscribed("chatConversationMessages", "chatConversationParticipantReadMessage")
        buyer.sendMessage("Halo?")
        idleUntil { sent() != null }
        // The message must be unread before the seller opens the thread, or the final check would
        // prove nothing.
        assertEquals(false, sent()?.isRead)

        // Anna's view model is never kept or called; creating it opens cv1, and that alone is
        // expected to mark Marek's message read.
        viewModel("anna", "anna123", ChatTarget.ById("cv1"))
        idleUntil { sent()?.isRead == true }
        assertEquals(true, sent()?.isRead)
    }
}
