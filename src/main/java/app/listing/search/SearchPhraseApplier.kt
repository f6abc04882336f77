/*
 * Applies a phrase suggestion and a query. Non-default basic filters only launch a state reset.
 * Otherwise a new suggestion may first update the shared params, and then a state update is
 * launched with both inputs.
 */
package app.listing.search

import androidx.lifecycle.viewModelScope
import app.filters.listing.BasicFilters
import app.listing.query.ListingPhraseSuggestion

class SearchPhraseApplier(
    private val viewModel: ListingViewModel,
    private val target: ListingPhraseSuggestion?,
    private val query: String?,
) : (ListingViewState) -> Unit {
    override fun invoke(currentState: ListingViewState) {
        val phrase = target
        val cat = query

        if (currentState.basicFilters != BasicFilters.DEFAULT) {
            viewModel.launchSetState(
                viewModel.viewModelScope,
                ResetStateUpdate2,
            )
        } else if (phrase != null && cat != null && currentState.listingPhraseSuggestionState?.newPhrase != phrase.phrase) {
            if (phrase.shouldRedirect) {
                viewModel.sharedParamsViewModel.reduce(
                    ParamsUpdate(phrase),
                )
            }

            viewModel.launchSetState(
                viewModel.viewModelScope,
                SearchStateUpdate(
                    cat,
                    phrase,
                ),
            )
        }
    }
}
