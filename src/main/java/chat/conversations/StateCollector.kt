/*
 * Turns each page result of a flow, success or failure alike, into a new view-model state by
 * applying the reducer to the current state.
 */
package chat.conversations

import app.core.error.AppError
import app.core.result.Result
import chat.conversations.model.ChatConversations
import kotlinx.coroutines.flow.FlowCollector

/**
 * Folds each page result into the view model's state through [reducer].
 */
internal class StateCollector(
    private val viewModel: ChatConversationsViewModel,
    private val reducer: (ChatConversationsViewState, Result<AppError, ChatConversations>) -> ChatConversationsViewState,
) : FlowCollector<Result<AppError, ChatConversations>> {

    override suspend fun emit(value: Result<AppError, ChatConversations>) {
        // The current state arrives as the receiver of the setState block.
        viewModel.setState { reducer(this, value) }
    }
}
