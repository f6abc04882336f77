package chat.conversation.usecase

import app.api.RemoteSource
import app.core.flow.AbstractSerialCodec
import app.core.flow.Flow

/**
 * Observes changes to a chat conversation.
 */
class ObserveChatConversationUseCase(
    private val chatMessagesRepository: RemoteSource
) : AbstractSerialCodec<String, PushTransport<ChatMessage>>() {

    /**
     * Wraps the conversation observation in a flow.
     */
    override fun wrapAsFlow(parameters: String): Flow<PushTransport<ChatMessage>> {
        // The session flow for the conversation ID is returned directly, with no mapping or
        // filtering.
        return chatMessagesRepository.getSession(parameters)
    }
}
