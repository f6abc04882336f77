package chat.conversations.domain

import app.chat.model.ChatConversationDetails
import app.core.error.AppError
import app.core.result.Result
import chat.conversations.model.ChatConversationListItem
import chat.conversations.model.ChatConversationsResult
import kotlinx.coroutines.flow.Flow

/**
 * The conversation list and one conversation's details, as ChatConversationsRepositoryImpl gives
 * them.
 */
interface ChatConversationsRepository {

    /** Live changes of list items; failures arrive as values. */
    val conversationsFlow: Flow<Result<AppError, ChatConversationListItem>>

    suspend fun getChatConversations(after: String?): ChatConversationsResult

    suspend fun getChatConversationDetails(conversationId: String): ChatConversationDetails
}
