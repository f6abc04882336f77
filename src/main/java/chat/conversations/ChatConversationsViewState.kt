package chat.conversations

import app.core.error.AppError
import app.core.result.Result
import chat.conversations.model.ChatConversationListItem
import chat.conversations.model.ChatConversations
import chat.conversations.model.PageInfo

data class ChatConversationsViewState(
    val items: List<ChatConversationListItem> = emptyList(),
    val pageInfo: PageInfo? = null,
    val progress: Boolean = false,
    val error: AppError? = null,
    val isRefreshing: Boolean = false,
    val lastSeenMessage: ChatConversationListItem? = null,
) {
    /**
     * Builds the next state from one page result. On a failed load the loaded items are kept and
     * pageInfo becomes null.
     */
    fun applyResult(result: Result<AppError, ChatConversations>): ChatConversationsViewState {
        val conversations = result.getOrNull()
        val foundResultType = conversations?.pageInfo
        // A first page replaces the list; any other page is added after the loaded items
        val newConversations = if (conversations != null && foundResultType != null && !foundResultType.hasPreviousPage) {
            conversations.items
        } else {
            items + conversations?.items.orEmpty()
        }
        // A Right from swap carries the error. Errors that are not already
        // ConversationsError are wrapped by whether items were showing before this result.
        val newError = when (val result = result.swap()) {
            is Result.Right -> when (val error = result.value) {
                is ConversationsError -> error
                else -> if (items.isNotEmpty()) {
                    ConversationsError.BottomError(error)
                } else {
                    ConversationsError.PlaceholderError(error)
                }
            }

            is Result.Failure -> null
        }
        // isRefreshing is always cleared, while progress is left as it was.
        return copy(
            items = newConversations,
            pageInfo = foundResultType,
            error = newError,
            isRefreshing = false,
        )
    }
}
