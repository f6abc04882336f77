/*
 * Maps a conversation action to a navigate-by-url effect; the view state is unused.
 */
package app.chat.offeractions

import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction

internal class ActionEffectReducer(private val action: ConversationAction) :
    Reducer<ChatConversationOfferActionsViewState> {
    override fun invoke(
        state: ChatConversationOfferActionsViewState
    ) = OfferEffect.NavigateByUrl(action.url!!)
}
