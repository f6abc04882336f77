/*
 * Builds a NavigateToSortingForResult event that carries the sorting method currently held in the
 * view state.
 */
package app.listing.search

internal object EmitSortingEffect : (ListingViewState) -> ListingEvent {
    override fun invoke(currentState: ListingViewState): ListingEvent {
        return ListingEvent.NavigateToSortingForResult(
            currentSortingMethod = currentState.sortingMethod
        )
    }
}
