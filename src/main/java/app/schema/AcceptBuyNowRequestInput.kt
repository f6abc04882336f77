/*
 * Buy-now acceptance input; deliveryOptions lacks a default, so callers must pass it.
 */
package app.schema

import com.apollographql.apollo3.api.Optional


data class AcceptBuyNowRequestInput(
    val buyerId: Any,
    val deliveryOptions: Optional<List<DeliveryOptionSelection>>,
    val offerId: Any,
    val priceCents: Int,
)
