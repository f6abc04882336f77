/*
 * Adapts the messages view model into a no-argument callback that calls launchWithState with the
 * view model's scope and a CompositeLambda built from the view model and 2.
 */
package chat.conversation.compose

import app.ui.text.CommonUtils
import chat.conversation.messages.ChatConversationMessagesViewModel
import compose.selection.CompositeLambda

private class ConversationRefreshReference(private val viewModel: ChatConversationMessagesViewModel) : (() -> Unit) {
    override fun invoke() {
        viewModel.launchWithState(
            CommonUtils.getViewModelScope(viewModel),
            CompositeLambda(viewModel, 2)
        )

    }
}
