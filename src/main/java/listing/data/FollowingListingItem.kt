package listing.data

/**
 * An entry of an offer listing: an offer (ListingItemData) or an advert (ListingAdvertData).
 */
sealed interface FollowingListingItem {
    val id: String
}
