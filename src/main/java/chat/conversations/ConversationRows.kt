package chat.conversations

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The rows the conversations list shows, in the paging form ChatConversations collects: the loaded
 * conversations, then a loading row while a next page loads. A state flow: collectAsLazyPagingItems shows a
 * SharedFlow's replayed rows at once (a cold flowOf left the list empty: its rows never reached the screen).
 */
val ChatConversationsViewState.conversations: Flow<PagingData<ConversationItem>>
    get() = MutableStateFlow(PagingData.from(conversationRows()))

fun ChatConversationsViewState.conversationRows(): List<ConversationItem> {
    val rows: List<ConversationItem> = items.map {
        ConversationItem.Conversation(ConversationItem.Conversation.Id(it.id), it)
    }
    return if (progress && items.isNotEmpty()) rows + ConversationItem.LoadingItem else rows
}
