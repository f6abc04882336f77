/*
 * Folds one emission of the conversation result into the messages state and returns the new state.
 * A successful Messages emission carrying a message absent from remoteMessages launches a
 * LoadedRemoteMessages effect on the view model's scope and applies the update. Other conversation
 * states return the input unchanged, and a failure records its error.
 */
package chat.conversation.messages

import androidx.lifecycle.viewModelScope
import app.chat.model.ChatConversationState
import app.chat.model.messages
import app.core.error.AppError
import app.core.result.Result

class MessagesStateCollector(private val viewModel: ChatConversationMessagesViewModel) {
    operator fun invoke(
        state: ConversationMessagesState,
        chatMessagesEither: Result<AppError, ChatConversationState>
    ): ConversationMessagesState {
        var newState = state
        when (chatMessagesEither) {
            is Result.Right -> {
                val chatConversationState = chatMessagesEither.value
                when (chatConversationState) {
                    is ChatConversationState.Messages -> {
                        val messages =
                            chatConversationState.messages.messages
                        // Only react when the emission brings messages that the state does not hold yet.
                        val remoteMessages = newState.remoteMessages
                        // containsAll is true for an empty incoming list, so an emission with no
                        // messages changes nothing. For example, held [a, b] with incoming [b] is
                        // skipped, while incoming [b, c] is applied.
                        if (!remoteMessages.containsAll(messages)) {
                            viewModel.launchSetEffect(viewModel.viewModelScope, {
                                ConversationEffect.LoadedRemoteMessages
                            })
                            newState = newState.applyMessagesUpdate(chatConversationState)
                        }
                    }
                    else -> Unit // Do nothing
                }
            }
            is Result.Failure -> {
                newState = newState.withError(chatMessagesEither.error)
            }
        }
        return newState
    }
}
