/*
 * Describes an offer shown in chat. Prices are in cents, and the initial price and reduction may
 * be null.
 */
package app.chat.model

import java.math.BigDecimal

data class ChatOffer(
    val title: String,
    val mainPhotoUrl: String?,
    val smart: Boolean,
    val quantity: Int,
    val pageUrl: String,
    val prices: Prices,
) {
    data class Prices(
        val initialPriceCents: BigDecimal?,
        val priceCents: BigDecimal,
        val priceReductionPercentage: Int?
    )
}
