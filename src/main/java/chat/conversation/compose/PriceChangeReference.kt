package chat.conversation.compose

import app.chat.model.DeliveryOption2
import app.chat.offeractions.ChatConversationOfferActionsViewModel
import app.chat.offeractions.SubmitConditionsOfDeliveryCoroutine
import app.ui.text.CommonUtils
import java.math.BigDecimal

/**
 * Adapts the view model to a (DeliveryOption2, BigDecimal) callback.
 */
class PriceChangeReference(private val receiver: ChatConversationOfferActionsViewModel) : (DeliveryOption2, BigDecimal) -> Unit {
    override fun invoke(suggestion: DeliveryOption2, price: BigDecimal): Unit {
        // Each call starts a separate submission through launchAction in the view model's scope.
        receiver.launchAction(CommonUtils.getViewModelScope(receiver), SubmitConditionsOfDeliveryCoroutine(receiver, suggestion, price, null))
    }
}
