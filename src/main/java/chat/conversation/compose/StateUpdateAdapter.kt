/*
 * Turns a message expand or collapse request into a view-model state change. Because it is a
 * (String, Boolean) -> Unit, it can be passed wherever a plain callback is expected. Each call
 * launches a ToggleMessageInListReducer for the given message id and flag in viewModelScope.
 */
package chat.conversation.compose

import app.ui.text.viewModelScope
import chat.conversation.messages.ChatConversationMessagesViewModel
import chat.conversation.messages.ToggleMessageInListReducer

class StateUpdateAdapter(
    private val viewModel: ChatConversationMessagesViewModel
) : (String, Boolean) -> Unit {

    override fun invoke(messageId: String, expand: Boolean) {
        // Note the argument order: the reducer takes the flag first and the id second, the reverse
        // of invoke's parameters.
        viewModel.launchSetState(
            viewModel.viewModelScope,
            ToggleMessageInListReducer(
                expand,
                messageId
            )
        )
    }
}
