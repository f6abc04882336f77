package app.chat.model

import java.math.BigDecimal

/**
 * The seller's acceptance of a buy-now request: the request, the agreed price and the chosen
 * delivery options with their prices.
 */
data class OfferActionsData(
    val request: OfferActionRequest,
    val price: BigDecimal,
    val deliveryOptions: List<DeliveryOptionSelection>,
)
