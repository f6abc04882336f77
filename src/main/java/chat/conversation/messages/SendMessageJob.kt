/*
 * Sends what the composer holds, in order: pending local messages, then the typed body as one text
 * draft, then the selected photos.
 */
package chat.conversation.messages

import app.chat.model.MessageDraft
import chat.conversation.usecase.CreateAndSendChatMessagesUseCase

class SendMessageJob(
    private val viewModel: ChatConversationMessagesViewModel,
    private val body: String
) {
    suspend operator fun invoke(state: ConversationMessagesState) {
        val localMessagesToSend = state.localMessages.map { it.localMessage }
        viewModel.sendMessageWithAttachments(localMessagesToSend)
        // A blank body sends no text draft; otherwise surrounding whitespace is trimmed, so "  hi
        // " goes out as "hi".
        if (body.isNotBlank()) {
            val bodyText = body.trim()
            // requireNotNull throws when the conversation id is null, so the photo upload below is
            // not reached.
            viewModel.sendMessage(
                CreateAndSendChatMessagesUseCase.Params(
                    conversationId = requireNotNull(viewModel.conversationId),
                    messageDrafts = listOf(MessageDraft.TextMessageDraft(null, bodyText))
                )
            )
        }
        viewModel.uploadAndSendPhotos(state.photoItems)
    }
}
