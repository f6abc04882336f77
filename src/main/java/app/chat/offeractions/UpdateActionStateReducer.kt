/*
 * Sets the progress flag of each conversation action of one type to the given value and leaves the
 * others untouched.
 */
package app.chat.offeractions

import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction

internal class UpdateActionStateReducer(
    private val actionType: ConversationAction.ConversationActionType,
    private val enabled: Boolean
) : Reducer<ChatConversationOfferActionsViewState> {
    override fun invoke(
        state: ChatConversationOfferActionsViewState
    ): ChatConversationOfferActionsViewState {
        val updatedActions = state.conversationActions?.actions?.map { actionWithProgress ->
            if (actionWithProgress.conversationAction.type == actionType) {
                actionWithProgress.copy(progress = enabled)
            } else {
                actionWithProgress
            }
        }
        // When conversationActions is null nothing is copied and the state keeps null; e.g.
        // actions of types A and B updated for B with true gives A unchanged and B with progress
        // true.
        val conversationActions =
            state.conversationActions?.copy(actions = updatedActions.orEmpty())
        return state.copy(conversationActions = conversationActions)
    }
}
