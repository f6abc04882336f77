/*
 * Starts a price proposal: each call hands the view model's scope and a ProposeOfferPriceCoroutine
 * for the price to the view model's own launch, then returns.
 */
package chat.conversation.compose

import app.chat.offeractions.ChatConversationOfferActionsViewModel
import app.chat.offeractions.ProposeOfferPriceCoroutine
import app.ui.text.CommonUtils
import java.math.BigDecimal

class ConversationPriceHandler(
    private val receiver: ChatConversationOfferActionsViewModel
) : (BigDecimal) -> Unit {
    override fun invoke(price: BigDecimal) {
        receiver.launch(CommonUtils.getViewModelScope(receiver), ProposeOfferPriceCoroutine(receiver, price, null))
    }
}
