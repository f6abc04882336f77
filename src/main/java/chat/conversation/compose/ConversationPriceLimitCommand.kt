/*
 * Starts a price negotiation update: each call hands the view model's scope and an
 * UpdatePriceNegotiationJob for the price to the view model's launch, then returns.
 */
package chat.conversation.compose

import app.chat.offeractions.ChatConversationOfferActionsViewModel
import app.chat.offeractions.UpdatePriceNegotiationJob
import app.ui.text.CommonUtils
import java.math.BigDecimal

class ConversationPriceLimitCommand(
    private val receiver: ChatConversationOfferActionsViewModel
) : (BigDecimal) -> Unit {
    override fun invoke(price: BigDecimal) {
        receiver.launch(CommonUtils.getViewModelScope(receiver), UpdatePriceNegotiationJob(receiver, price, null))
    }
}
