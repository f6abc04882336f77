package app.chat.offeractions

import app.chat.model.BuyNowPrices
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.ParsePosition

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
    val price = text.toOfferPrice() ?: return PriceValidationError(prices.fieldErrorText)
    return when {
        price > prices.maxPrice -> PriceValidationError(prices.fieldMaxErrorText)
        price < prices.minPrice -> PriceValidationError(prices.fieldMinErrorText)
        else -> null
    }
}

/**
 * A price as typed (a comma or a dot before the grosze) or as the sheet prefills it with format() (the locale's
 * grouping, e.g. "1,450.00" or "1 450,00"); null when it is no number.
 */
fun String.toOfferPrice(): BigDecimal? = replace(',', '.').toBigDecimalOrNull()
    ?: ParsePosition(0).let { position ->
        (DecimalFormat.getInstance() as DecimalFormat).apply { isParseBigDecimal = true }
            .parse(this, position)?.takeIf { position.index == length } as BigDecimal?
    }
