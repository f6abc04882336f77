package address.search

import app.addresssearch.AddressSearchDetails
import app.addresssearch.AddressSearchSuggestion
import app.addresssearch.AddressSearchSuggestions
import java.util.UUID
import mapcomponent.LatLng2
import mapcomponent.LatLngBounds2
import pl.ixdavia.android.lokalnie.addresssearch.data.model.PlaceDetailsCoordinates
import pl.ixdavia.android.lokalnie.addresssearch.data.networking.PlacesApiService
import remote.OfferRepository

/**
 * The address search over the Places API (PlacesApiService): suggestions for a phrase, then the chosen place's point
 * and viewport, both in one Places session.
 */
class PlacesAddressSearchRepository(private val placesApi: PlacesApiService) : OfferRepository {

    private val sessionToken = UUID.randomUUID().toString()

    // remote.OfferRepository's methods are the compiled form of suspend funs (trailing Continuation).
    override suspend fun fetchSummary(offerAddress: String): AddressSearchSuggestions =
        AddressSearchSuggestions(
            placesApi.getAutocomplete(offerAddress, sessionToken).predictions.map {
                AddressSearchSuggestion(it.placeId, it.structuredFormatting.mainText, it.structuredFormatting.secondaryText)
            },
        )

    override suspend fun fetchDetails(offerId: String): AddressSearchDetails {
        val geometry = placesApi.getPlaceDetails(offerId, sessionToken).result.geometry
        return AddressSearchDetails(geometry.location.toLatLng(), LatLngBounds2(geometry.viewport.southwest.toLatLng(), geometry.viewport.northeast.toLatLng()))
    }

    private fun PlaceDetailsCoordinates.toLatLng() = LatLng2(lat, lng)
}
