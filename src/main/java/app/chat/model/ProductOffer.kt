package app.chat.model

import java.math.BigDecimal

/**
 * One product line of a system message (an order summary): its prices and its label.
 */
data class ProductOffer(
    val prices: Prices,
    val label: Label?,
) {
    data class Prices(
        val initial: BigDecimal?,
        val new: BigDecimal?,
        val before: BigDecimal?,
    )

    sealed class Label {
        data class NameAndValue(val name: String, val value: String) : Label()

        data class TextAndOptionalImage(val text: String, val imageUrl: String?) : Label()
    }
}
