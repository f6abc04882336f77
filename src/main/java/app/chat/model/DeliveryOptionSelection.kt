/*
 * Pairs a chosen delivery option id with its price.
 */
package app.chat.model

import java.math.BigDecimal

data class DeliveryOptionSelection(
    val deliveryOptionId: String,
    val price: BigDecimal
)
