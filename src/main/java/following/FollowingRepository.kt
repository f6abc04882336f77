package following

import listing.data.ListingItemsData

/**
 * The signed-in user's followed offers, a page (at most 30) after the given cursor (FollowingItemsListingQuery).
 */
interface FollowingRepository {
    suspend fun getFollowingItems(after: String?): ListingItemsData
}
