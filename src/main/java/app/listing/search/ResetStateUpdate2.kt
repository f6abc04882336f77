/*
 * Reducer that clears the phrase suggestion state, leaving the rest unchanged.
 */
package app.listing.search

internal object ResetStateUpdate2 : (ListingViewState) -> ListingViewState {

    override fun invoke(state: ListingViewState): ListingViewState =
        state.copy(listingPhraseSuggestionState = null)
}
