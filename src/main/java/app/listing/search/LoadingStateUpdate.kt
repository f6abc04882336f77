/*
 * Sets only the refreshing flag of the view state to the given value; other fields are copied.
 */
package app.listing.search

internal class LoadingStateUpdate(
    private val loading: Boolean,
) : (ListingViewState) -> ListingViewState {
    override fun invoke(currentState: ListingViewState): ListingViewState {
        return currentState.copy(
            isRefreshing = loading,
        )
    }
}
