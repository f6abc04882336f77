/*
 * Reducer that stores a phrase suggestion state built from the given phrase, the suggested phrase
 * and whether the suggestion asks for a redirect.
 */
package app.listing.search

import app.listing.query.ListingPhraseSuggestion

internal class SearchStateUpdate(
    private val phrase: String,
    private val query: ListingPhraseSuggestion
) : (ListingViewState) -> ListingViewState {

    override fun invoke(state: ListingViewState): ListingViewState =
        state.copy(
            listingPhraseSuggestionState = ListingViewState.ListingPhraseSuggestionState(
                phrase,
                query.phrase,
                query.shouldRedirect
            )
        )
}
