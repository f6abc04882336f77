/*
 * Gets the device's last known coordinates and geocodes them with zoom. fetchCurrentLocation
 * throws NoLocationException when the repository has no last location, and that call is wrapped in
 * retry with the limits below. The coordinates then go to GeocodeCoordinatesUseCase, whose
 * response is returned.
 */
package form.location

import app.core.flow.AbstractSerialCodec
import app.core.flow.retry
import location.NoLocationException
import app.location.AddressCoordinates
import app.location.LocationAddress
import location.LocationRepositoryImpl

class FetchAndGeocodeLocationUseCase(
    private val geocoder: LocationRepositoryImpl,
    private val locationFetcher: GeocodeCoordinatesUseCase,
) : AbstractSerialCodec<Unit, GeocodeResponse>() {

    companion object {
        private const val MAX_RETRIES = 6
        private const val BASE_DELAY_MS = 1000L
    }

    override suspend fun doWork(params: Unit): GeocodeResponse {
        return fetchAndGeocode()
    }

    suspend fun fetchAndGeocode(): GeocodeResponse {
        // The throw on a missing location happens inside this block, so it reaches retry rather
        // than the geocoding step.
        val currentLocation = retry(MAX_RETRIES, BASE_DELAY_MS) {
            fetchCurrentLocation()
        }

        return locationFetcher.execute(
            GeocodeCoordinatesUseCase.Params(
                currentLocation,
                withZoom = true
            )
        )
    }

    suspend fun fetchCurrentLocation(): AddressCoordinates {
        return geocoder.lastLocation() ?: throw NoLocationException()
    }
}
