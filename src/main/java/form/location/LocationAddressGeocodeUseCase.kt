/*
 * Validates a location address before normalizing it through the location repository. A null
 * address throws IncompleteLocationAddressException. A country code other than PL throws
 * NonPolishAddressException. A null or empty city, county, country or state throws
 * IncompleteLocationAddressException.
 */
package form.location

import app.core.flow.AbstractSerialCodec
import app.location.IncompleteLocationAddressException
import app.location.LocationAddress
import app.location.LocationResult2
import app.location.NonPolishAddressException
import location.LocationRepositoryImpl

class LocationAddressGeocodeUseCase(private val geocoder: LocationRepositoryImpl) :
    AbstractSerialCodec<LocationAddressGeocodeUseCase.Params, LocationResult2>() {

    data class Params(val locationAddress: LocationAddress?)

    override suspend fun doWork(params: Params): LocationResult2 {
        if (params.locationAddress == null) throw IncompleteLocationAddressException()
        /**
         * For example, a complete address with countryCode DE fails here with
         * NonPolishAddressException.
         */
        if (params.locationAddress.countryCode != "PL") throw NonPolishAddressException()
        with(params.locationAddress) {
            if (city.isNullOrEmpty() or county.isNullOrEmpty() or country.isNullOrEmpty() or state.isNullOrEmpty()) throw IncompleteLocationAddressException()
        }
        return geocoder.normalizeAddress(params.locationAddress)
    }
}
