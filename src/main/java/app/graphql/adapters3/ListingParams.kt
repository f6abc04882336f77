/*
 * Holds listing search filters, each of them nullable: a city, a phrase, offer types and
 * conditions, a price range, a delivery flag and a search radius.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

data class ListingParams(
    val city: City?,
    val phrase: String?,
    val offerTypes: List<OfferType>?,
    val offerConditionsV2: List<String>?,
    val priceFromCents: Int?,
    val priceToCents: Int?,
    val smartDelivery: Boolean?,
    val searchRadius: Int?
) : Fragment.Data {

    data class City(
        val __typename: String,
        val listingCity: ListingCity
    )
}
