/*
 * Declares the Retrofit suspend calls for address search. Autocomplete turns typed text into
 * suggestions, and details fetches a chosen place. Both calls take a session token.
 */
package pl.ixdavia.android.lokalnie.addresssearch.data.networking

import pl.ixdavia.android.lokalnie.addresssearch.data.model.AutocompleteResponse
import pl.ixdavia.android.lokalnie.addresssearch.data.model.PlaceDetailsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface PlacesApiService {

    @GET("/maps/api/place/autocomplete/json?types=geocode&components=country:pl&language=pl")
    suspend fun getAutocomplete(
        @Query("input") input: String,
        @Query("sessiontoken") sessionToken: String,
    ): AutocompleteResponse

    /**
     * Only the geometry field is requested, so the details response carries the place's location
     * and no other place data.
     */
    @GET("/maps/api/place/details/json?fields=geometry")
    suspend fun getPlaceDetails(
        @Query("place_id") placeId: String,
        @Query("sessiontoken") sessionToken: String,
    ): PlaceDetailsResponse
}
