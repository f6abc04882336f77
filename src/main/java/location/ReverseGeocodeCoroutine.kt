/*
 * Reverse-geocodes one coordinate pair through the Geocoder, taking only the first result. It
 * builds the street address from thoroughfare and number. A result with neither a city nor a
 * street is treated the same as no result, so both throw LocationNotFoundException. run is not
 * suspending, so the geocoder call blocks the caller's thread.
 */
package location

import android.location.Geocoder
import app.location.AddressCoordinates
import app.location.LocationAddress
import app.location.LocationNotFoundException

/**
 * Coordinates -> [LocationAddress]
 */
class ReverseGeocodeCoroutine(
    private val geocoder: Geocoder,
    private val coordinates: AddressCoordinates
) {

    fun run(): LocationAddress {
        return geocoder.getFromLocation(coordinates.latitude, coordinates.longitude, 1)
            ?.firstOrNull()
            ?.let {
                val locationName = it.locality
                // Missing street parts become empty strings, so address can be "Main ", " 12" or a
                // lone space.
                val streetName = it.thoroughfare.orEmpty()
                val streetNumber = it.subThoroughfare.orEmpty()
                val address = "$streetName $streetNumber"
                // Example: locality null and both street parts null give " ", which is blank, so
                // null is returned and LocationNotFoundException follows.
                if (locationName.isNullOrBlank() && address.isBlank()) {
                    return@let null
                }
                // address becomes null only when both street parts are missing; otherwise it is
                // kept as built, trailing space included.
                LocationAddress(
                    coordinates = coordinates,
                    city = it.locality,
                    country = it.countryName,
                    countryCode = it.countryCode,
                    county = it.subAdminArea,
                    state = it.adminArea,
                    address = address.takeIf { it.isNotBlank() },
                    district = it.subLocality,
                    zipCode = it.postalCode
                )
            }
            ?: throw LocationNotFoundException()
    }

}
