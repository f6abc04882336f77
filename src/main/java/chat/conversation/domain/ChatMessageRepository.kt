package chat.conversation.domain

import app.api.RemoteSource
import app.chat.model.ChatConversationReadMessage
import app.core.error.AppError
import app.core.result.Result as Either
import kotlinx.coroutines.flow.Flow

/**
 * The messages of a conversation (RemoteSource, as the use cases call it) and the other party's
 * read receipts.
 */
interface ChatMessageRepository : RemoteSource {

    fun getChatConversationReadMessageChanges(conversationId: String): Flow<Either<AppError, ChatConversationReadMessage>>
}
