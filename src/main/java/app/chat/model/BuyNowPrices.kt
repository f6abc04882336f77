package app.chat.model

import java.math.BigDecimal

/**
 * Price limits of a buy-now answer: the allowed range, the offer's current price (infoText) and
 * the messages shown when the typed price is too high, too low or not a price.
 */
data class BuyNowPrices(
    val maxPrice: BigDecimal,
    val minPrice: BigDecimal,
    val infoText: BigDecimal,
    val fieldMaxErrorText: String,
    val fieldMinErrorText: String,
    val fieldErrorText: String,
)
