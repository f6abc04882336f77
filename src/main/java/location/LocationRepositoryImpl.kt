/*
 * Implements LocationRepository with three independent operations that share no state.
 * normalizeAddress checks the address and sends it as a CreateLocation GraphQL mutation, then maps
 * the reply to LocationResult2. reverseGeocode queries the Android Geocoder on the IO dispatcher
 * and maps the first hit through LocationMapper. lastLocation turns the gateway's last known fix
 * into AddressCoordinates.
 */
package location

import android.location.Geocoder
import app.apollo.provider.ApolloClientProvider
import app.graphql2.CreateLocationMutation
import app.location.AddressCoordinates
import app.location.LocationAddress
import app.location.LocationNotFoundException
import app.location.LocationResult2
import app.schema.LocationData
import apollo3.unwrap
import com.apollographql.apollo3.api.Optional
import location.LocationGateway
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper.LocationMapper
import preferences.LocationPreferences
import repository.LocationRepository

class LocationRepositoryImpl @Inject constructor(
    private val locationClient: LocationGateway,
    private val geocoder: Geocoder,
    private val mapper: LocationMapper,
    private val remoteSource: ApolloClientProvider,
    private val preferences: LocationPreferences,
) : LocationRepository {

    override suspend fun normalizeAddress(
        address: LocationAddress
    ): LocationResult2 {
        val city = address.city
        val county = address.county
        val state = address.state

        // City, county and state are required; null or empty throws before any network call, and
        // the check lets them be passed on as non-null.
        if (city.isNullOrEmpty() || county.isNullOrEmpty() || state.isNullOrEmpty()) {
            throw IllegalStateException("Location address is incorrect $address")
        }

        // Optional fields are always wrapped in Optional.Present, so a null value is sent as an
        // explicit null rather than left out of the input.
        val location = LocationData(
            address = Optional.Present(address.address),
            city = city,
            country = Optional.Present(address.country),
            county = Optional.Present(county),
            district = Optional.Present(address.district),
            lat = address.coordinates.latitude,
            lon = address.coordinates.longitude,
            state = Optional.Present(state),
            zipCode = Optional.Present(address.zipCode),
        )

        val mutation = CreateLocationMutation(location)

        return remoteSource.apolloClient
            .mutation(mutation)
            .execute()
            .unwrap()
            .createLocation
            .let {
                LocationResult2(
                    id = it.id.toString(),
                    locationDescription = it.locationDescription,
                    sourceDescription = it.sourceDescription
                )
            }
    }

    // The geocoder's first address for the point; none found is LocationNotFoundException.
    @Suppress("DEPRECATION")
    override suspend fun reverseGeocode(coordinates: AddressCoordinates): LocationAddress = withContext(Dispatchers.IO) {
        // The blocking geocoder call runs on the IO dispatcher and asks for at most one result.
        geocoder.getFromLocation(coordinates.latitude, coordinates.longitude, 1)?.firstOrNull()
            ?.let { mapper.toLocationAddress(it, coordinates) }
            ?: throw LocationNotFoundException()
    }

    /**
     * Null when the gateway has no last location.
     */
    override suspend fun lastLocation(): AddressCoordinates? =
        locationClient.getLastLocation()?.run { AddressCoordinates(latitude, longitude) }
}
