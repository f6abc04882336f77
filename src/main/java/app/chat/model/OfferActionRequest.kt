package app.chat.model

/**
 * A buyer's buy-now request as the seller sees it in a conversation: who asks, for which offer,
 * the price limits for the answer and the delivery options the seller may offer.
 */
data class OfferActionRequest(
    val buyerId: String,
    val offerId: String,
    val disclaimerText: String?,
    val price: BuyNowPrices,
    val deliveryOptions: DeliveryOptions,
)
