package app.listing.seller

import app.listing.query2.SellerListingQueryInputs
import listing.data.ListingItemsData

/**
 * One page of a seller's active offers (the seller page).
 */
interface SellerListingRepository {
    suspend fun load(query: SellerListingQueryInputs): ListingItemsData
}
