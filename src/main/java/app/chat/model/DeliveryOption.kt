/*
 * Describes one delivery option with its price limits, error messages and smart-delivery flags.
 */
package app.chat.model

import java.math.BigDecimal

data class DeliveryOption(
    val id: String,
    val title: String,
    val isBuyNowSupported: Boolean,
    val canEditPrice: Boolean,
    val maxPriceCents: BigDecimal,
    val suggestedPriceCents: BigDecimal,
    val maxPriceExceededErrorMessage: String,
    val priceAccessibilityDescription: String,
    val priceInvalidFormatErrorMessage: String,
    val smartDeliveryPriceCents: BigDecimal?,
    val smartSupported: Boolean,
    val smartActive: Boolean,
    val smartAllowed: Boolean
) {
    /**
     * True only when smart delivery is supported, active and allowed; any false flag rules it out.
     */
    fun canUseSmartDelivery() = smartSupported && smartActive && smartAllowed
}
