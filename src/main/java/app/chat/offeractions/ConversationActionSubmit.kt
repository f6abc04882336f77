package app.chat.offeractions

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction

/**
 * An action button of the conversation (the screen's onConversationAction): each known type opens
 * its step; any other type with a url opens the url, and without one does nothing.
 */
fun ChatConversationOfferActionsViewModel.conversationActionSubmit(action: ConversationAction) {
    when (action.type) {
        ConversationAction.ConversationActionType.PRICE_NEGOTIATION_CHANGE_PRICE ->
            viewModelScope.launch { showPriceNegotiation(action.type) }
        ConversationAction.ConversationActionType.PRICE_NEGOTIATION_PROPOSE_PRICE -> {
            viewModelScope.launch { showPriceNegotiation(action.type) }
            // Only proposing a price is tracked, apart from the negotiation job.
            viewModelScope.launch { trackPriceSuggestionClick() }
        }
        ConversationAction.ConversationActionType.ESTABLISH_DELIVERY_AGREEMENT -> {
            dispatch(viewModelScope) { showConditionsOfDelivery(it) }
            dispatch(viewModelScope) { requestConditionsOfDelivery(it) }
        }
        ConversationAction.ConversationActionType.ACCEPT_BUY_NOW_REQUEST -> dispatch(viewModelScope) { showAddBuyNow(it) }
        ConversationAction.ConversationActionType.UNKNOWN -> action.url?.let {
            launchSetEffect(viewModelScope) { ActionEffectReducer(action)(this) }
        }
    }
}
