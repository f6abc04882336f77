package chat.conversation.usecase

import app.api.RemoteSource
import app.core.flow.AbstractSerialCodec
import app.chat.model.ChatMessage
import app.core.error.AppError
import app.core.result.Result as Either
import kotlinx.coroutines.flow.Flow

/**
 * Observes changes to a chat conversation.
 */
class ObserveChatConversationUseCase(
    private val chatMessagesRepository: RemoteSource
) {

    /**
     * Wraps the conversation observation in a flow.
     */
    fun wrapAsFlow(parameters: String): Flow<Either<AppError, ChatMessage>> {
        // The session flow for the conversation ID is returned directly, with no mapping or
        // filtering.
        return chatMessagesRepository.getSession(parameters)
    }
}
