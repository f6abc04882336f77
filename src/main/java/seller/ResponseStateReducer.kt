package seller

import app.core.error.AppError
import app.core.result.Result as Either
import listing.data.FollowingListingItem
import listing.data.ListingItemsData

class ResponseStateReducer(
    private val viewModel: SellerListingViewModel,
) : Function2<SellerListingViewState, Either<*, *>, SellerListingViewState> {

    override fun invoke(
        previousState: SellerListingViewState,
        responseEither: Either<*, *>
    ): SellerListingViewState {

        // Null for an error response. The cast expects every success value to be ListingItemsData.
        val data = responseEither.orNull() as ListingItemsData?

        // A page without a previous page replaces the list; otherwise the loaded items are kept
        val newItems = when {
            // A success whose page has a previous page puts its items after the items already
            // loaded. An error keeps the previous items unchanged.
            responseEither is Either.Right && !(data as ListingItemsData).pageInfo.hasPreviousPage -> data.items
            else -> previousState.items + (data?.items ?: listOf<FollowingListingItem>())
        }

        // An error resets the count to 0 and clears pageInfo, so later paging sees no page.
        val totalOfferCount = responseEither.map { (it as ListingItemsData).totalOfferCount }.orNull() ?: 0
        val pageInfo = responseEither.map { (it as ListingItemsData).pageInfo }.orNull()

        val processedError = responseEither.swap()
            .map {
                it as AppError

                // With nothing on screen yet the error becomes a placeholder. With items already
                // shown it becomes a snackbar, so the list stays visible.
                when {
                    previousState.items.isEmpty() -> SellerListingError.PlaceholderError(it)
                    else -> SellerListingError.SnackbarError(it)
                }
            }

        return previousState.copy(
            items = newItems,
            isRefreshing = false,
            error = processedError.orNull(),
            pageInfo = pageInfo,
            totalOfferCount = totalOfferCount
        )
    }
}
