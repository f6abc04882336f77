/*
 * Merges a loaded page into the view state and clears the error and refreshing flags.
 */
package app.listing.search

import listing.data.FollowingListingItem as ListingItem
import listing.data.ListingItemsData

internal class PageStateUpdate(
    private val page: ListingItemsData,
) : (ListingViewState) -> ListingViewState {
    override fun invoke(currentState: ListingViewState): ListingViewState {
        return currentState.copy(
            data = if (page.pageInfo.hasPreviousPage) {
                mutableListOf<ListingItem>()
                    .apply {
                        addAll(currentState.data)
                        addAll(page.items)
                    }
            } else {
                page.items
            },
            error = null,
            totalOfferCount = page.totalOfferCount ?: 0,
            isRefreshing = false,
            pageInfo = page.pageInfo,
        )
    }
}
