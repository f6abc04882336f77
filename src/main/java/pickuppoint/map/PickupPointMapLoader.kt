/*
 * Use case that loads one pickup point by id from PickupPointRepository and returns its Result as
 * it is.
 */
package pickuppoint.map

import app.core.flow.FlowUseCase
import pickuppoint.data.PickupPointRepository

class PickupPointMapLoader(
    private val repository: PickupPointRepository,
) : FlowUseCase<PickupPointMapLoader.Params, Result<MapPickupPoint>>() {

    override suspend fun execute(params: Params): Result<MapPickupPoint> {
        return repository.loadPickupPoint(params.pickupPointId)
    }

    data class Params(val pickupPointId: String)
}
