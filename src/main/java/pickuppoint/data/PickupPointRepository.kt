package pickuppoint.data

import mapcomponent.LatLngBounds2
import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPointDetails
import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPointList

/**
 * Pickup points of delivery options on the map (pickuppoint.PickupPointsMapRepositoryImpl, over the
 * PickupPointsMap and PickupPointDetails queries): the points and clusters inside the visible
 * bounds, and one point's details. The map loaders read both as a Result, a failure inside it.
 */
interface PickupPointRepository {
    suspend fun getPickupsPoints(deliveryOptionIds: List<String>, bounds: LatLngBounds2): PickupPointList

    suspend fun getPickupPointDetails(id: String): PickupPointDetails

    suspend fun loadPickupPointsForBounds(deliveryOptionIds: List<String>, bounds: LatLngBounds2): Result<PickupPointList> =
        runCatching { getPickupsPoints(deliveryOptionIds, bounds) }

    suspend fun loadPickupPoint(pickupPointId: String): Result<PickupPointDetails> =
        runCatching { getPickupPointDetails(pickupPointId) }
}
