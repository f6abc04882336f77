/*
 * Sets the phrase suggestion state to null, copying all other view-state fields.
 */
package app.listing.search

internal object ResetStateUpdate : (ListingViewState) -> ListingViewState {
    override fun invoke(currentState: ListingViewState): ListingViewState {
        return currentState.copy(
            listingPhraseSuggestionState = null,
        )
    }
}
