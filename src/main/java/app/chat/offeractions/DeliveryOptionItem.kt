/*
 * A delivery option row with its selection flag and a price that may be absent.
 */
package app.chat.offeractions

import app.chat.model.DeliveryOption
import java.math.BigDecimal

data class DeliveryOptionItem(
    val deliveryOption: DeliveryOption,
    val isSelected: Boolean,
    val price: BigDecimal?
)
