/*
 * Handles each incoming chat message by launching a read-marking call, updating state through
 * RemoveMessageReducer, hiding the keyboard for system messages and requesting a scroll-down
 * effect.
 */
package chat.conversation.messages

import androidx.lifecycle.viewModelScope
import app.chat.model.ChatMessage
import app.chat.model.ChatMessage.System as SystemMessage
import chat.conversation.messages.ConversationEffect.HideKeyboardEffect
import chat.conversation.messages.ConversationEffect.ScrollDownIfMaxPosition
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ChatMessagesEffectCollector(private val viewModel: ChatConversationMessagesViewModel) :
    FlowCollector<ChatMessage> {
    override suspend fun emit(value: ChatMessage) {
        // The read call is launched rather than awaited, so emit continues without waiting for it
        // to finish.
        viewModel.viewModelScope.launch {
            MarkChatMessageAsReadAction(
                viewModel,
                value
            ).invoke()
        }
        viewModel.setState(RemoveMessageReducer(value))
        if (value is SystemMessage) {
            viewModel.setEffect(SetIdleEffectReducer)
        }
        viewModel.launchSetEffect(viewModel.viewModelScope) { ScrollDownIfMaxPosition() }
    }

    /**
     * Ignores the state and always yields HideKeyboardEffect.
     */
    object SetIdleEffectReducer : (ChatConversationMessagesViewState) -> HideKeyboardEffect {
        override fun invoke(state: ChatConversationMessagesViewState) = HideKeyboardEffect
    }
}
