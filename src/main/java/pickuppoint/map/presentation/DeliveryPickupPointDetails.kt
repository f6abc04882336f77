/*
 * Holds one pickup point together with its delivery option id, its current price, an optional
 * previous price and a smart flag.
 */
package pickuppoint.map.presentation

import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPointDetails as PickupPoint
import java.math.BigDecimal

data class DeliveryPickupPointDetails(
    val pickupPoint: PickupPoint,
    val deliveryOptionId: String,
    val previousPriceCents: BigDecimal?,
    val priceCents: BigDecimal,
    val smart: Boolean,
)
