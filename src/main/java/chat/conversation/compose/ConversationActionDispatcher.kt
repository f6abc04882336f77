/*
 * Routes each OfferEffect to a handler. On every call it builds one handler per effect kind, all
 * sharing the same scope, onDone callback and sheet state, and then runs only the one that matches
 * the effect. ShowAddBuyNow, for example, reaches ConversationStateUpdater, which writes AddBuyNow
 * into the shared state.
 */
package chat.conversation.compose

import androidx.compose.runtime.MutableState
import app.chat.offeractions.OfferEffect
import app.dialog.DialogState
import chat.conversation.messages.ConversationAction2
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal

class ConversationActionDispatcher(
    val state: MutableState<ConversationAction2>,
    val scope: CoroutineScope,
    val onDone: L.X0_2,
    val onAmountChanged: (BigDecimal) -> Unit,
    val navigator: DialogState
) : (OfferEffect) -> Unit {
    override fun invoke(effect: OfferEffect) {
        val proposePrice = ProposePriceHandler(
            scope = scope,
            onDone = onDone,
            state = state
        )
        val updatePrice = PriceChangeHandler(
            onAmountChanged = onAmountChanged,
            state = state,
            scope = scope,
            onDone = onDone
        )
        val emptyEffect = DispatchAction(navigator, 0)
        val showConditions = ItemClickHandler(
            scope = scope,
            onDone = onDone,
            state = state
        )
        val addBuyNow = ConversationStateUpdater(scope = scope, onDone = onDone, state = state)
        when (effect) {
            is OfferEffect.ShowProposePrice -> proposePrice(effect.currentPrice)
            is OfferEffect.ShowUpdatePrice -> updatePrice(effect.currentPrice)
            // EmptyEffect is an object, so it is matched by equality rather than with is.
            OfferEffect.EmptyEffect -> emptyEffect()
            is OfferEffect.ShowConditionsOfDelivery -> showConditions(effect.conditionsOfDelivery)
            is OfferEffect.ShowAddBuyNow -> addBuyNow(effect.buyNowRequest)
        }
    }
}
