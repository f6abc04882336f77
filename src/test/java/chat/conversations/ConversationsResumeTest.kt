package chat.conversations

import android.os.Looper
import app.chat.ChatTrackingAction
import app.chat.model.ChatConversationDetails
import app.chat3.ChatConversationsFactory
import app.chat3.ChatConversationsPagingSource
import app.core.error.AppError
import app.core.result.Result
import app.events2.TimedEventListener
import chat.conversations.domain.ChatConversationsRepository
import chat.conversations.model.ChatConversationListItem
import chat.conversations.model.ChatConversationMessage
import chat.conversations.model.ChatConversationRecipient
import chat.conversations.model.ChatConversationSubject
import chat.conversations.model.ChatConversations
import chat.conversations.model.ChatConversationsResult
import chat.conversations.model.PageInfo
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.chatv2.conversations.domain.model.ChatConversationRecipientType

/** The list screen's return to RESUMED (onResumed): the first page is loaded again, and the list scrolls up only for new conversations. */
@RunWith(RobolectricTestRunner::class)
class ConversationsResumeTest {

    private class Pages(var items: List<ChatConversationListItem>) : ChatConversationsRepository {
        override val conversationsFlow: Flow<Result<AppError, ChatConversationListItem>> = emptyFlow()
        override suspend fun getChatConversations(after: String?) =
            ChatConversationsResult.Success(ChatConversations(items, items.size, PageInfo(false, false, null)))
        override suspend fun getChatConversationDetails(conversationId: String): ChatConversationDetails = error("unused")
    }

    private val tracker = object : TimedEventListener {
        override fun onFinished() = Unit
        override fun onMessage(message: String) = Unit
        override fun onTick(millisUntilFinished: Long) = Unit
    }

    private fun item(id: String) = ChatConversationListItem(
        id, ChatConversationRecipient("anna", ChatConversationRecipientType.USER),
        ChatConversationMessage(OffsetDateTime.now(), "Dzień dobry", false),
        ChatConversationSubject(null, null, null), null, false, false,
    )

    @Test
    fun returningToTheListReloadsItAndScrollsUpOnlyForNewConversations() {
        val (cv1, cv2) = item("cv1") to item("cv2")
        val repository = Pages(listOf(cv1))
        val viewModel = ChatConversationsViewModel(
            ChatConversationsPagingSource(repository), ChatConversationsFactory(repository), ChatTrackingAction(tracker),
            "https://lokalnie.test/wiadomosci",
        )
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.onResumed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ChatNavigation.NavigateUp in viewModel.effectsView.value)

        repository.items = listOf(cv2, cv1)
        viewModel.onResumed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("cv2", "cv1"), viewModel.state.value.items.map { it.id })
        assertTrue(ChatNavigation.NavigateUp in viewModel.effectsView.value)
    }
}
