/*
 * Defines a serial-codec work step that takes a conversation id and a message draft for sending,
 * and returns Unit.
 */
package chat.conversation.usecase

import app.chat.model.MessageDraft
import app.core.flow.AbstractSerialCodec

class SendChatMessageUseCase : AbstractSerialCodec<SendChatMessageUseCase.Params, Unit>() {

    data class Params(
        val conversationId: String,
        val messageDraft: MessageDraft
    )

    override suspend fun doWork(sendChatMessageParams: Params) {
        TODO("Not yet implemented")
    }
}
