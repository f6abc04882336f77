/*
 * Merges two callbacks into one: it first reports the chosen delivery option with its price, then
 * calls the confirm callback, on every selection.
 */
package chat.conversation.compose

import app.chat.model.DeliveryOption
import java.math.BigDecimal

class DeliverySelectionHandler(
    private val onOptionSelected: (DeliveryOption, BigDecimal) -> Unit,
    private val onConfirm: () -> Unit
) : (DeliveryOption, BigDecimal) -> Unit {
    override fun invoke(deliveryOption: DeliveryOption, deliveryPrice: BigDecimal) {
        onOptionSelected(deliveryOption, deliveryPrice)
        onConfirm()
    }
}
