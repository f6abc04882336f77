package pl.ixdavia.android.lokalnie.pickuppoint.model

import mapcomponent.LatLng2

/**
 * One pickup point on the map: its id, position, icon URL and the delivery option it belongs to.
 */
data class PickupPoint(
    val id: String,
    val location: LatLng2,
    val icon: String,
    val deliveryOptionId: String,
)

/**
 * A group of pickup points shown as one marker with their number.
 */
data class PickupPointCluster(
    val position: LatLng2,
    val number: Int,
)

/**
 * The points and clusters inside the queried map bounds.
 */
data class PickupPointList(
    val points: List<PickupPoint>,
    val clusters: List<PickupPointCluster>,
)
