package mapper

import android.location.Address
import app.location.AddressCoordinates
import app.location.LocationAddress

/**
 * The geocoder's Address as the sell form's LocationAddress (LocationRepositoryImpl.reverseGeocode): the picked point stays
 * the coordinates, the address parts come from the geocoder.
 */
class LocationMapper {

    fun toLocationAddress(address: Address, coordinates: AddressCoordinates) = LocationAddress(
        coordinates = coordinates,
        city = address.locality,
        country = address.countryName,
        countryCode = address.countryCode.orEmpty(),
        county = address.subAdminArea,
        state = address.adminArea,
        address = address.getAddressLine(0),
        district = address.subLocality,
        zipCode = address.postalCode,
    )
}
