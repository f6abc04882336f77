/*
 * Wraps the messages view model as a no-argument callback, and each call passes retrySendMessages
 * the view model's scope and a new RetrySendMessagesJob holding the view model and null.
 */
package chat.conversation.compose

import app.ui.text.CommonUtils
import chat.conversation.messages.ChatConversationMessagesViewModel
import chat.conversation.messages.RetrySendMessagesJob

private class ConversationStartReference(private val viewModel: ChatConversationMessagesViewModel) : (() -> Unit) {
    override fun invoke() {
        viewModel.retrySendMessages(
            CommonUtils.getViewModelScope(viewModel),
            RetrySendMessagesJob(viewModel, null)
        )
    }
}
