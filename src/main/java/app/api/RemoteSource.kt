package app.api

import app.chat.model.ChatConversationState
import app.chat.model.ChatMessage
import app.chat.model.CreateMessageResult
import app.chat.model.PageInfo
import app.core.error.AppError
import app.core.result.Result as Either
import kotlinx.coroutines.flow.Flow

/**
 * The messages of a conversation (ChatMessageRepositoryImpl), as the use cases call them: Kotlin
 * form of RemoteSource.java, whose Continuation parameters are these suspend functions.
 */
interface RemoteSource {
    /** New messages of a conversation as they arrive; failures come as Left values. */
    fun getSession(conversationId: String): Flow<Either<AppError, ChatMessage>>

    /** Sends a photo message. */
    suspend fun requestSession(conversationId: String, messageId: String, attachmentId: String): CreateMessageResult

    /** Marks a message as read. */
    suspend fun saveRecord(messageReadReceiptId: String)

    /** One page of a conversation's messages, after the given page (none: the newest). */
    suspend fun findRecord(conversationId: String, contacts: PageInfo?): ChatConversationState

    /** Sends a text message. */
    suspend fun requestRecord(conversationId: String, messageId: String, text: String): CreateMessageResult
}
