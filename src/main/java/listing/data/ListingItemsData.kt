/*
 * One page of listing results: mixed item kinds, an optional total count, and paging state.
 */
package listing.data

data class ListingItemsData(
    val items: List<FollowingListingItem>,
    val totalOfferCount: Int?,
    val pageInfo: PageInfo
)
