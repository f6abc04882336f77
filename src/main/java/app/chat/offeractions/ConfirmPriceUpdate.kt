/*
 * Stores a price-change confirmation pairing the current negotiated price with a new one, then
 * emits an empty effect; the state reducer is applied before the effect reducer.
 */
package app.chat.offeractions

import java.math.BigDecimal

internal suspend fun ChatConversationOfferActionsViewModel.confirmPriceUpdate(price: BigDecimal) {
    setState(PriceUpdateStateReducer(price))
    setEffect(ConfirmPriceUpdateEffectReducer)
}

private class PriceUpdateStateReducer(private val price: BigDecimal) :
    Reducer<ChatConversationOfferActionsViewState> {
    override fun invoke(
        state: ChatConversationOfferActionsViewState
    ): ChatConversationOfferActionsViewState {

        // With no negotiation data or no current price the confirmation becomes null, so the copy
        // clears any earlier one; e.g. current 100 and new 90 gives
        // PriceNegotiationConfirmation(currentPrice = 100, newPrice = 90).
        val priceNegotiationConfirmation =
            state.priceNegotiationData?.price?.let { currentPrice ->
                ChatConversationOfferActionsViewState.PriceNegotiationConfirmation(
                    currentPrice = currentPrice,
                    newPrice = price
                )
            }
        return state.copy(priceNegotiationConfirmation = priceNegotiationConfirmation)
    }
}

private object ConfirmPriceUpdateEffectReducer : Reducer<ChatConversationOfferActionsViewState> {
    override fun invoke(
        state: ChatConversationOfferActionsViewState
    ) = OfferEffect.EmptyEffect
}
