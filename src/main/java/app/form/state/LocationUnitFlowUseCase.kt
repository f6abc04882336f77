package app.form.state

import app.conditions.NearbyPickupPoint
import app.core.usecase.SuspendUseCase
import app.draft.LocallyFormRepositoryImpl

/**
 * The pickup points near the offer's location (the conditions step shows the distance to the
 * nearest point of each delivery option).
 */
class LocationUnitFlowUseCase(
    private val formRepository: LocallyFormRepositoryImpl
) : SuspendUseCase<LocationUnitFlowUseCase.LocationParams, List<NearbyPickupPoint>>() {

    data class LocationParams(val locationId: String)

    override suspend fun execute(params: LocationParams): List<NearbyPickupPoint> =
        formRepository.getNearbyPickupPoints(params.locationId)
}
