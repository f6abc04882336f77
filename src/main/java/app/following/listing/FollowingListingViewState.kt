package app.following.listing

import app.core.error.AppError
import app.listing.items.ListItemFactory
import listing.data.FollowingListingItem
import listing.data.PageInfo

/**
 * Every field has a default, so FollowingListingViewState() is the idle, logged-out state with
 * empty data and no page info.
 */
data class FollowingListingViewState(
    val data: List<FollowingListingItem> = listOf(),
    val latestRemovedItemDataState: Pair<FollowingListingItem, List<FollowingListingItem>>? = null,

    val progress: Boolean = false,

    val isRefreshing: Boolean = false,

    val error: AppError? = null,
    val isLoggedIn: Boolean = false,

    val pageInfo: PageInfo? = null,
    val totalOfferCount: Int = 0
) {
    // One list item per entry of data, in the same order.
    fun mapItems(): List<Any?> {
        // Empty data yields an empty list.
        return data.map {
            ListItemFactory.create(
                it.id,
                it,
                null
            )
        }
    }
}
