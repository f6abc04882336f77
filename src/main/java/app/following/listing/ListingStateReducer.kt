package app.following.listing

import app.core.error.AppError
import app.core.result.Result
import listing.data.FollowingListingItem
import listing.data.ListingItemsData

internal class ListingStateReducer(
    private val viewModel: FollowingListingViewModel,
    private val isFirstPage: Boolean = true
) : (FollowingListingViewState, Result<AppError, ListingItemsData>) -> FollowingListingViewState {

    override fun invoke(
        state: FollowingListingViewState,
        response: Result<AppError, ListingItemsData>
    ): FollowingListingViewState {
        val hasPreviousPage = response.getOrNull()?.pageInfo?.hasPreviousPage == true
        val isNoFollowingItems = response.errorOrNull() is NoFollowingItems
        var items: List<FollowingListingItem> = emptyList()
        // A first page replaces the list, and NoFollowingItems for a first page clears it because
        // it carries no items.
        if ((response is Result.Success && !hasPreviousPage) || (isNoFollowingItems && isFirstPage)) {
            items = response.getOrNull()?.items ?: items
        } else {
            // a further page or a failed load keeps the items already shown
            items = response.getOrNull()?.items ?: items
            items = state.items + items
        }
        val newTotalCount = response.getOrNull()?.totalOfferCount ?: 0
        // A failure clears pageInfo and resets the total to 0, so loadNextPageCoroutine does
        // nothing until a load succeeds.
        val pageInfo = response.getOrNull()?.pageInfo
        val error = response.errorOrNull()
        // An error over items already shown gets a snackbar; NoFollowingItems for a further page
        // gets nothing; otherwise NoFollowingItems or an empty list gets a button action.
        val button = if (error == null || (error is NoFollowingItems && !isFirstPage)) null else if (error !is NoFollowingItems && state.items.isNotEmpty()) {
            FollowingError.SnackbarError(error)
        } else {
            FollowingError.PlaceholderError(error)
        }
        return state.copy(
            items = items,
            lastRemoval = null,
            totalOfferCount = newTotalCount,
            pageInfo = pageInfo,
            error = button,
            isLoading = false
        )
    }
}
