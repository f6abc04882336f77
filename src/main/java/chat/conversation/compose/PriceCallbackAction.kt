/*
 * Callback that sends the offer's proposed negotiation price to onPrice, reading it from the view
 * state when invoked.
 */
package chat.conversation.compose

import app.chat.offeractions.ChatConversationOfferActionsViewState
import java.math.BigDecimal

@Suppress("unused")
class PriceCallbackAction(val onPrice: (BigDecimal) -> Unit, val offer: ChatConversationOfferActionsViewState) : () -> Unit {
    override fun invoke() = onPrice(offer.priceNegotiationConfirmation.proposedPrice)
}
