/*
 * Defines a serial-codec work step whose input pairs a conversation id with a message draft and
 * whose output is Unit.
 */
package chat.conversation.usecase

import app.chat.model.MessageDraft
import app.core.flow.AbstractSerialCodec

class ChatMessageDraftUseCase : AbstractSerialCodec<ChatMessageDraftUseCase.Params, Unit>() {

    data class Params(
        val conversationId: String,
        val messageDraft: MessageDraft
    )

    override suspend fun doWork(chatMessageDraftParams: Params) {
        throw NotImplementedError()
    }
}
