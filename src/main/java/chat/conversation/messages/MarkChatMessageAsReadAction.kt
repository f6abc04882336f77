/*
 * Marks one chat message as read by passing its messageId to executeAsEitherWithParams on the view
 * model's effectChannel2.
 */
package chat.conversation.messages

import app.chat.model.ChatMessage
import app.core.flow.executeAsEitherWithParams

class MarkChatMessageAsReadAction(
    private val viewModel: ChatConversationMessagesViewModel,
    private val message: ChatMessage
) {
    suspend operator fun invoke() {
        viewModel.effectChannel2.executeAsEitherWithParams(message.messageId)
    }
}
