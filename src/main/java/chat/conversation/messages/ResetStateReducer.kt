/*
 * Reducer that copies the state with error set to AppError.UnknownError, leaving every other field
 * unchanged.
 */
package chat.conversation.messages

import app.core.error.AppError

object ResetStateReducer : (ChatConversationMessagesViewState) -> ChatConversationMessagesViewState {
    override fun invoke(state: ChatConversationMessagesViewState) = state.copy(
        error = AppError.UnknownError
    )
}
