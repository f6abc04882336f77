package address.search

import app.addresssearch.AddressSearchDetails
import app.addresssearch.AddressSearchSuggestion
import app.addresssearch.AddressSearchSuggestions
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import mapcomponent.LatLng2
import mapcomponent.LatLngBounds2
import pl.ixdavia.android.lokalnie.addresssearch.data.model.PlaceDetailsCoordinates
import pl.ixdavia.android.lokalnie.addresssearch.data.networking.PlacesApiService
import remote.OfferRepository

/** remote.OfferRepository's two calls in their suspend form (the interface is the compiled Java shape). */
suspend fun OfferRepository.fetchSummary(offerAddress: String): AddressSearchSuggestions =
    suspendCoroutineUninterceptedOrReturn { fetchSummary(offerAddress, it) }

suspend fun OfferRepository.fetchDetails(offerId: String): AddressSearchDetails =
    suspendCoroutineUninterceptedOrReturn { fetchDetails(offerId, it) }

/**
 * The address search over the Places API (PlacesApiService): suggestions for a phrase, then the chosen place's point
 * and viewport, both in one Places session.
 */
class PlacesAddressSearchRepository(private val placesApi: PlacesApiService) : OfferRepository {

    private val sessionToken = UUID.randomUUID().toString()

    override fun fetchSummary(offerAddress: String, completion: Continuation<in AddressSearchSuggestions>): Any? =
        suspend {
            AddressSearchSuggestions(
                placesApi.getAutocomplete(offerAddress, sessionToken).predictions.map {
                    AddressSearchSuggestion(it.placeId, it.structuredFormatting.mainText, it.structuredFormatting.secondaryText)
                },
            )
        }.startCoroutineUninterceptedOrReturn(completion)

    override fun fetchDetails(offerId: String, completion: Continuation<in AddressSearchDetails>): Any? =
        suspend {
            val geometry = placesApi.getPlaceDetails(offerId, sessionToken).result.geometry
            AddressSearchDetails(geometry.location.toLatLng(), LatLngBounds2(geometry.viewport.southwest.toLatLng(), geometry.viewport.northeast.toLatLng()))
        }.startCoroutineUninterceptedOrReturn(completion)

    private fun PlaceDetailsCoordinates.toLatLng() = LatLng2(lat, lng)
}
