/*
 * Bound function reference that turns a ConversationAction into work on the
 * ChatConversationOfferActionsViewModel held in receiver. The action's type picks the branch: the
 * two price actions open price negotiation, the delivery and buy-now actions dispatch coroutines
 * through ReduxViewModel.DispatchLambda, and an UNKNOWN action with a url becomes an
 * ActionEffectReducer effect. Every branch runs in the view model's viewModelScope, and types
 * without a branch do nothing.
 */
package chat.conversation.compose

import app.chat.offeractions.ActionEffectReducer
import app.chat.offeractions.ChatConversationOfferActionsViewModel
import app.chat.offeractions.EstablishDeliveryCoroutine
import app.chat.offeractions.ShowAddBuyNowCoroutine
import app.chat.offeractions.ShowConditionsOfDeliveryCoroutine
import app.chat.offeractions.ShowPriceNegotiationCoroutine
import app.chat.offeractions.TrackPriceSuggestionClickCoroutine
import app.ui.text.CommonUtils
import coroutines.DecodeJobManager
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction
import brironor.ReduxViewModel
import kotlin.jvm.internal.FunctionReference

class ConversationActionHandler(
    arity: Int,
    p1: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, p1, owner, name, signature, flags), Function1<ConversationAction, Unit> {

    override fun invoke(p1: ConversationAction) {
        val c = receiver

        val action = p1
        val viewModel = c as ChatConversationOfferActionsViewModel

        when (action.type) {
            ConversationAction.ConversationActionType.PRICE_NEGOTIATION_CHANGE_PRICE -> {
                val scope = CommonUtils.viewModelScope(viewModel)

                val negotiation = ConversationAction.ConversationActionType.PRICE_NEGOTIATION_CHANGE_PRICE

                // Both price branches launch the same coroutine class and differ only in the type
                // constant passed in.
                viewModel.launchJob(scope, ShowPriceNegotiationCoroutine(viewModel, negotiation, null))
            }
            ConversationAction.ConversationActionType.PRICE_NEGOTIATION_PROPOSE_PRICE -> {
                val scope = CommonUtils.viewModelScope(viewModel)

                val negotiation = ConversationAction.ConversationActionType.PRICE_NEGOTIATION_PROPOSE_PRICE

                viewModel.launchJob(scope, ShowPriceNegotiationCoroutine(viewModel, negotiation, null))

                // Only proposing a price also launches TrackPriceSuggestionClickCoroutine,
                // separately through DecodeJobManager rather than through launchJob; changing the
                // price does not.
                DecodeJobManager.launch(CommonUtils.viewModelScope(viewModel), null, null, TrackPriceSuggestionClickCoroutine(viewModel, null), 3)
            }
            ConversationAction.ConversationActionType.ESTABLISH_DELIVERY_AGREEMENT -> {
                val scope = CommonUtils.viewModelScope(viewModel); val c2 = ShowConditionsOfDeliveryCoroutine(viewModel, null)

                // Dispatches the conditions coroutine before the delivery coroutine, each wrapped
                // in its own DispatchLambda with a freshly fetched viewModelScope.
                viewModel.dispatch(scope, ReduxViewModel.DispatchLambda(scope, c2))

                val deliveryScope = CommonUtils.viewModelScope(viewModel); val delivery = EstablishDeliveryCoroutine(viewModel, null)

                viewModel.dispatch(deliveryScope, ReduxViewModel.DispatchLambda(deliveryScope, delivery))
            }
            ConversationAction.ConversationActionType.ACCEPT_BUY_NOW_REQUEST -> {
                val scope = CommonUtils.viewModelScope(viewModel)
                val sc = ShowAddBuyNowCoroutine(viewModel, null)
                val job = ReduxViewModel.DispatchLambda(scope, sc)

                viewModel.dispatch(scope, job)
            }
            ConversationAction.ConversationActionType.UNKNOWN -> {
                // An UNKNOWN action without a url is dropped, and only one that carries a url
                // posts an effect.
                action.url?.let {
                    val scope = CommonUtils.viewModelScope(viewModel)

                    val reducer = ActionEffectReducer(action)

                    viewModel.postEffect(scope, reducer)

                }
            }
            else -> {
            }
        }
    }
}
