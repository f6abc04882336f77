/*
 * Submits an offer: reads the typed total and the shared delivery-option list, keeps only selected
 * options whose price is within the option's maximum, and passes the cart, total and chosen
 * options to onSubmit before closing through onDismiss.
 */
package chat.conversation.compose

import androidx.compose.runtime.MutableState
import app.chat.model.OfferActionRequest
import app.chat.model.OfferActionsData
import app.chat.model.DeliveryOptionSelection
import app.chat.offeractions.DeliveryOptionItem
import app.ui.text.parsePrice
import app.price.fromCents
import app.price.toCents
import androidx.compose.ui.text.input.TextFieldValue

internal class OrderSubmitAction(
    private val onSubmit: (OfferActionsData) -> Unit,
    private val cart: OfferActionRequest,
    private val onDismiss: () -> Unit,
    private val totalState: MutableState<TextFieldValue>,
    private val optionsState: MutableState<List<DeliveryOptionItem>>
) : () -> Unit {

    override fun invoke() {
        // The total text must parse as a price; otherwise the non-null assertion throws and
        // nothing is submitted or dismissed.
        val total = totalState.value.text.parsePrice()!!
        val deliveryOptions = optionsState.value
            .filter {
                val price = it.price.toCents()?.fromCents()
                it.isSelected && price != null && price <= it.deliveryOption.maxPriceCents
            }
            .map { DeliveryOptionSelection(it.deliveryOption.id, it.price ?: it.deliveryOption.suggestedPriceCents) }
        onSubmit(OfferActionsData(cart, total, deliveryOptions))
        onDismiss()
    }
}
