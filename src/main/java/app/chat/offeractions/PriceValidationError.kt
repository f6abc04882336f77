package app.chat.offeractions

import app.chat.model.BuyNowPrices

/**
 * Holds the message text for a price that failed validation.
 */
data class PriceValidationError(val errorMessage: String)

/**
 * The seller's price typed in a buy-now answer, checked against the offer's limits: no error for an empty field (the
 * button stays off for it), the format error for text that is no number, else the error of the limit it breaks.
 */
fun validateOfferPrice(text: String, prices: BuyNowPrices): PriceValidationError? {
    if (text.isEmpty()) return null
    val price = text.replace(',', '.').toBigDecimalOrNull() ?: return PriceValidationError(prices.fieldErrorText)
    return when {
        price > prices.maxPrice -> PriceValidationError(prices.fieldMaxErrorText)
        price < prices.minPrice -> PriceValidationError(prices.fieldMinErrorText)
        else -> null
    }
}
