package app.listing.query

import app.offer.OfferCondition2
import listing.data.ListingItemsData

/**
 * Listing response.
 */
data class ListingResponse(
    val itemsData: ListingItemsData,
    val paramsData: ListingParamsData?,
    val listingPhraseSuggestion: ListingPhraseSuggestion?,
    val availableOfferConditions: List<OfferCondition2>,
    val availableRadiuses: List<Int>
)
