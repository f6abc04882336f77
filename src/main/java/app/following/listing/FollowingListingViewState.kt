package app.following.listing

import app.core.error.AppError
import app.listing.items.ListItem
import app.listing.items.ListItemFactory
import listing.data.FollowingListingItem
import listing.data.PageInfo

/**
 * Every field has a default, so FollowingListingViewState() is the idle, logged-out state with
 * empty data and no page info.
 */
data class FollowingListingViewState(
    val items: List<FollowingListingItem> = listOf(),
    val lastRemoval: Pair<FollowingListingItem, List<FollowingListingItem>>? = null,

    val isLoading: Boolean = false,

    val refreshing: Boolean = false,

    val error: AppError? = null,
    val isLoggedIn: Boolean = false,

    val pageInfo: PageInfo? = null,
    val totalOfferCount: Int = 0
) {
    // One list item per entry of items, in the same order.
    fun mapItems(): List<ListItem> {
        // Empty items yield an empty list.
        return items.map {
            ListItemFactory.create(
                it.id,
                it,
                null
            )
        }
    }
}
