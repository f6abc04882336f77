/*
 * Turns a batch of message drafts into local chat messages and sends them through the remote
 * source, exposing both stages as one flow. The first emission lists the local messages before any
 * remote call is made. The second lists one repository result per message, in draft order. Text
 * and photo drafts take separate paths both when built and when sent.
 */
package chat.conversation.usecase

import app.api.RemoteSource
import app.chat.model.ChatMessage
import app.chat.model.LocalMessage
import app.chat.model.LocalMessageResult
import app.chat.model.MessageDraft
import app.core.flow.SingleUseCase
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.flow.flow

class CreateAndSendChatMessagesUseCase (
    private val chatMessagesRepository: RemoteSource,
    private val messageDraftUseCase: ChatMessageDraftUseCase,
    private val sendMessageUseCase: SendChatMessageUseCase
) : SingleUseCase<CreateAndSendChatMessagesUseCase.Params, Any>() {

    data class Params(
        val conversationId: String,
        val messageDrafts: List<MessageDraft>
    )

    /**
     * The element type is Any because the two emissions are lists of different types.
     */
    override fun execute(params: Params) = flow<Any> {
        val conversationId = params.conversationId

        /**
         * Each draft is stamped with the current time, and a draft without a messageId gets a
         * random UUID. This one list feeds both emissions, so each message keeps the same id in
         * both.
         */
        val localMessages = params.messageDrafts.map { draft ->
            when (draft) {
                is MessageDraft.TextMessageDraft -> LocalMessage.TextLocalMessage(
                    ChatMessage.TextMessage(
                        draft.messageId ?: (UUID.randomUUID().toString()),
                        draft.body,
                        false,
                        false,
                        Instant.now(),
                        true,
                        null
                    )
                )
                is MessageDraft.PhotoMessageDraft -> LocalMessage.PhotoLocalMessage(
                    ChatMessage.PhotoMessage(
                        draft.messageId ?: (UUID.randomUUID().toString()),
                        "",
                        false,
                        false,
                        Instant.now(),
                        true,
                        null,
                        draft.photoUrl,
                        draft.photoUrl,
                    ),
                    draft.photoId,
                    draft.photoUrl
                )
            }
        }
        emit(localMessages.map(::LocalMessageResult))

        /**
         * Photos start a session with their uploaded image id, and text is recorded with its body.
         * The calls run one after another inside map, so an exception from any of them ends the
         * flow before this emission.
         */
        emit(
            localMessages.map(::LocalMessageResult).map { localMessageResult ->
                when (localMessageResult.localMessage) {
                    is LocalMessage.PhotoLocalMessage -> chatMessagesRepository.requestSession(
                        conversationId,
                        localMessageResult.localMessage.message.messageId,
                        localMessageResult.localMessage.uploadedImageId
                    )
                    is LocalMessage.TextLocalMessage -> chatMessagesRepository.requestRecord(
                        conversationId,
                        localMessageResult.localMessage.message.messageId,
                        localMessageResult.localMessage.message.body
                    )
                }
            }
        )
    }
}
