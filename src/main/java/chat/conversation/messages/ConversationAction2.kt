/*
 * Closed set of conversation actions. Cases with data are data classes holding only what that case
 * needs. ResetAction, DismissAction and PhotoSource are singletons with no fields.
 */
package chat.conversation.messages

import app.chat.model.ConditionsOfDelivery
import app.chat.model.OfferActionRequest
import java.math.BigDecimal

sealed class ConversationAction2 {

    object ResetAction : ConversationAction2()

    data class ConditionsOfDeliveryRequest(
        val conditionsOfDelivery: ConditionsOfDelivery,
    ) : ConversationAction2()

    data class Options(
        val photoId: String,
        val isSendingFailed: Boolean,
    ) : ConversationAction2()

    data class AboutSecurity(
        val isSeller: Boolean,
    ) : ConversationAction2()

    data class ProposePrice(
        val currentPrice: BigDecimal,
    ) : ConversationAction2()

    /**
     * As a data class, its equality and hashCode include the lambda, so two instances with the
     * same price but different callbacks are not equal.
     */
    data class UpdatePrice(
        val currentPrice: BigDecimal,
        val onConfirmPriceUpdate: () -> Unit,
    ) : ConversationAction2()

    data class AddBuyNow(
        val buyNowRequest: OfferActionRequest,
    ) : ConversationAction2()

    object DismissAction : ConversationAction2()

    /** The input bar's image button: the photo's source, gallery or camera. */
    object PhotoSource : ConversationAction2()

    /**
     * Holds the same kind of message id list as ConversationEffect.ShowLordeLin.
     */
    data class LordeLin(
        val messagesIds: List<String>,
    ) : ConversationAction2()
}
