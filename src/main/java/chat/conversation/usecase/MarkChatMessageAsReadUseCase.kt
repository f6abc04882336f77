package chat.conversation.usecase

import app.api.RemoteSource
import app.core.flow.AbstractSerialCodec

/**
 * Marks a chat message as read.
 */
class MarkChatMessageAsReadUseCase(
    private val chatMessagesRepository: RemoteSource
) : AbstractSerialCodec<String, Unit>() {

    /**
     * Executes the use case to mark a message as read.
     */
    override suspend fun doWork(params: String) {
        // The string parameter is passed as the read-receipt ID; nothing is returned.
        chatMessagesRepository.saveRecord(messageReadReceiptId = params)
    }
}
