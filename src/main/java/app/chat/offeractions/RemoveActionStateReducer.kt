/*
 * Drops every conversation action of one type from the view state, keeping the rest in their
 * order.
 */
package app.chat.offeractions

import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction

internal class RemoveActionStateReducer(private val actionType: ConversationAction.ConversationActionType) :
    Reducer<ChatConversationOfferActionsViewState> {
    override fun invoke(
        state: ChatConversationOfferActionsViewState
    ): ChatConversationOfferActionsViewState {
        val actionsList = state.conversationActions
            ?.actions
            ?.filter { it.conversationAction.type != actionType }
            .orEmpty()

        // With no conversation actions the filtered list becomes empty but the copy is skipped, so
        // conversationActions stays null.
        val newConversationActions = state.conversationActions?.copy(actions = actionsList)

        return state.copy(conversationActions = newConversationActions)
    }
}
