/*
 * Reverse-geocodes coordinates through LocationRepository inside an AbstractSerialCodec, and
 * returns the address with the caller's withZoom flag passed through unchanged.
 */
package form.location

import app.location.AddressCoordinates
import app.core.flow.AbstractSerialCodec
import repository.LocationRepository

class GeocodeCoordinatesUseCase(private val geocoder: LocationRepository) :
    AbstractSerialCodec<GeocodeCoordinatesUseCase.Params, GeocodeResponse>() {

    override suspend fun doWork(params: Params): GeocodeResponse {
        val address = geocoder.reverseGeocode(params.locationCoordinates)
        return GeocodeResponse(address, params.withZoom)
    }

    /**
     * Input pair; withZoom is not used by the lookup itself.
     */
    data class Params(val locationCoordinates: AddressCoordinates, val withZoom: Boolean)
}
