/*
 * Collects conversation-detail results for the offer-actions view model and copies the loaded
 * subject id and offer actions into its state, with each action's progress flag set to false; a
 * failure result sets both fields to null.
 */
package app.chat.offeractions

import app.chat.model.ChatConversationDetails
import app.core.error.AppError
import app.core.result.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Puts each loaded conversation's subject id and offer actions into the state (every action starts
 * without progress); a failed load clears both.
 */
internal class ConversationDetailsCollector(
    private val viewModel: ChatConversationOfferActionsViewModel
) : FlowCollector<Result<AppError, ChatConversationDetails>> {
    override suspend fun emit(value: Result<AppError, ChatConversationDetails>) {
        // A Failure gives null here, so the copy below clears subjectId and conversationActions
        // instead of keeping their old values.
        val conversationDetails = (value as? Result.Right)?.value
        viewModel.setState {
            copy(
                subjectId = conversationDetails?.subject?.id,
                conversationActions = conversationDetails?.conversationActions?.let {
                    ChatConversationOfferActionsViewState.ConversationActions(
                        title = it.title,
                        body = it.body,
                        actions = it.actions.map { action ->
                            ChatConversationOfferActionsViewState.ConversationActionWithProgress(action, false)
                        },
                    )
                },
            )
        }
    }
}
