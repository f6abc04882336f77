package sorting.domain

import android.location.Location
import app.core.usecase.SuspendUseCase
import location.LocationGateway
import location.NoLocationException

/**
 * The device location that distance sorting starts from: a fresh one, else the last known one.
 */
class SortingUseCase(private val locationGateway: LocationGateway) : SuspendUseCase<Unit, Location>() {

    override suspend fun execute(params: Unit): Location =
        locationGateway.getUpdatedLocationSingle() ?: locationGateway.getLastLocation() ?: throw NoLocationException()
}
