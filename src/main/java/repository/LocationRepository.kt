package repository

import app.location.AddressCoordinates
import app.location.LocationAddress
import app.location.LocationResult2

/**
 * The device location and the addresses behind it (LocationRepositoryImpl): written from its callers, the sell form's
 * address map use cases (form/location).
 */
interface LocationRepository {

    suspend fun normalizeAddress(address: LocationAddress): LocationResult2

    suspend fun lastLocation(): AddressCoordinates?

    suspend fun reverseGeocode(coordinates: AddressCoordinates): LocationAddress
}
