/*
 * Forwards a proposed price for the negotiated offer to handleAction as a ProposePrice action.
 */
package app.chat.offeractions

import chat.conversation.usecase.PriceActionUseCase.PriceAction
import java.math.BigDecimal

internal suspend fun ChatConversationOfferActionsViewModel.proposeOfferPrice(
    state: ChatConversationOfferActionsViewState,
    price: BigDecimal
) {
    handleAction(
        PriceAction.ProposePrice(
            offerId = requireNotNull(state.priceNegotiationData?.offerId),
            proposedPrice = price
        )
    )
}
