/*
 * Builds a FilterCategory event from the category in the current state's basic filters.
 */
package app.listing.search

internal object EmitSearchCriteriaEffect : (ListingViewState) -> ListingEvent {
    override fun invoke(currentState: ListingViewState): ListingEvent {
        return ListingEvent.FilterCategory(
             category = currentState.basicFilters.category
         )
    }
}
