/*
 * Starts a price-update confirmation: each call launches a ConfirmPriceUpdate block for the given
 * price in the view model's scope and returns at once, without waiting for the job.
 */
package chat.conversation.compose

import app.chat.offeractions.ChatConversationOfferActionsViewModel
import app.chat.offeractions.ConfirmPriceUpdate
import app.ui.text.CommonUtils
import kotlinx.coroutines.launch
import java.math.BigDecimal

class ConversationPriceCommand(
    private val receiver: ChatConversationOfferActionsViewModel
) : (BigDecimal) -> Unit {
    override fun invoke(price: BigDecimal) {
        CommonUtils.getViewModelScope(receiver).launch(block = ConfirmPriceUpdate(receiver, price, null))
    }
}
