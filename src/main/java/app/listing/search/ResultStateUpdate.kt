/*
 * Turns a search error into the view state's error variant, chosen from the error type, the
 * phrase, the filters and whether items are already shown, and stops refreshing.
 */
package app.listing.search

import app.core.error.AppError
import app.filters.listing.BasicFilters
import app.filters.listing.ParametersInput

internal class ResultStateUpdate(
    private val viewModel: ListingViewModel,
    private val result: AppError,
) : (ListingViewState) -> ListingViewState {
    override fun invoke(currentState: ListingViewState): ListingViewState {
        // Only a ResultsNotFoundError can supply a suggested phrase; any other error, or one
        // without a suggestion, yields null.
        val fallbackSearchPhrase: String? = result.takeIf { error ->
            error is ResultsNotFoundError
        }.let { error ->
            (error as? ResultsNotFoundError)?.listingPhraseSuggestion
        }?.phrase

        val phrase = currentState.phrase
        val state = currentState.basicFilters
        // Counts only category or location as selected, unlike hasChangedFilters, which also looks
        // at the parameters.
        val hasSelectedFilters = state?.category != null || state?.location != null
        // Filters count as changed unless both the basic filters and the parameters are at their defaults
        val hasChangedFilters = !(state == BasicFilters.DEFAULT && currentState.parameters == ParametersInput.EMPTY)

        // Branches are checked top to bottom, so order matters: a not-found error with phrase ""
        // and no category or location gives EmptyState, with phrase "shoes" gives
        // NoResultsForSearchPhrase, and with only a category set gives NoResults.
        val errorState = when {
            result is ResultsNotFoundError && phrase.isNullOrEmpty() && !hasSelectedFilters -> {
                SearchResultsState.NoResultsState.EmptyState
            }
            result is ResultsNotFoundError && !phrase.isNullOrEmpty() -> {
                SearchResultsState.NoResultsState.NoResultsForSearchPhrase(
                    phrase = phrase,
                    suggestedPhrase = fallbackSearchPhrase,
                    filtersSelected = hasChangedFilters,
                )
            }
            result is ResultsNotFoundError -> {
                SearchResultsState.NoResultsState.NoResults(
                    filtersSelected = hasChangedFilters,
                )
            }
            // For the remaining errors, a list that already has items gets a retry or refreshing
            // state; an empty list gets InitialState or LoadingState.
            result is AppError.NoNetworkError && currentState.data.isNotEmpty() -> {
                SearchResultsState.SearchErrorState.RetryState
            }
            result is AppError.NoNetworkError -> {
                SearchResultsState.NoResultsState.InitialState
            }
            currentState.data.isNotEmpty() -> {
                SearchResultsState.SearchErrorState.RefreshingState
            }
            else -> {
                SearchResultsState.NoResultsState.LoadingState
            }
        }

        return currentState.copy(
            error = errorState,
            isRefreshing = false,
        )
    }
}
