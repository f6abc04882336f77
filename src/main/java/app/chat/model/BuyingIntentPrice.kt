package app.chat.model

import java.math.BigDecimal

/**
 * The offer under price negotiation and its current price.
 */
data class BuyingIntentPrice(
    val offerId: String,
    val price: BigDecimal,
)
