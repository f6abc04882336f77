package pickuppoint.map.presentation

import pickuppoint.PickupPoint
import java.math.BigDecimal

/**
 * Both prices are in cents as BigDecimal; previousPriceCents may be null.
 */
data class DeliveryPickupPointDetails(
    val pickupPoint: PickupPoint,
    val deliveryOptionId: String,
    val previousPriceCents: BigDecimal?,
    val priceCents: BigDecimal,
    val smart: Boolean,
)
