/*
 * Use case that asks PickupPointRepository for the pickup points of the given delivery options
 * inside the given map bounds, and returns the repository's Result as it is.
 */
package pickuppoint.map

import app.core.flow.FlowUseCase
import mapcomponent.LatLngBounds
import pickuppoint.data.PickupPointRepository

class DeliveryOptionsMapLoader(
    private val repository: PickupPointRepository,
) : FlowUseCase<DeliveryOptionsMapLoader.Params, Result<MapBounds>>() {

    override suspend fun execute(params: Params): Result<MapBounds> {
        return repository.loadPickupPointsForBounds(params.deliveryOptionIds, params.latLngBounds)
    }

    data class Params(val deliveryOptionIds: List<String>, val latLngBounds: LatLngBounds)
}
