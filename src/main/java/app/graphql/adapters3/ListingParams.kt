package app.graphql.adapters3

import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

/**
 * Every filter is nullable, and ListingParamsAdapter leaves a field null when its key is absent.
 */
data class ListingParams(
    val city: City?,
    val phrase: String?,
    val offerTypes: List<OfferType>?,
    val offerConditionsV2: List<String>?,
    val priceFromCents: Int?,
    val priceToCents: Int?,
    val smartDelivery: Boolean?,
    val searchRadius: Int?
) : X3.E_2.a_2 {

    data class City(
        val __typename: String,
        val listingCity: ListingCity
    )
}
