/*
 * Models search results that show no offers as a sealed tree under a server-error type. One branch
 * covers error states for retry and refreshing, the other covers empty, loading, initial and
 * no-match states.
 */
package app.listing.search

import app.core.error.AppError

sealed class SearchResultsState : AppError.UnknownError.ServerError() {

    sealed class SearchErrorState : SearchResultsState() {
        object RetryState : SearchErrorState()
        object RefreshingState : SearchErrorState()
    }

    sealed class NoResultsState : SearchResultsState() {
        object EmptyState : NoResultsState()
        object LoadingState : NoResultsState()
        object InitialState : NoResultsState()

        /**
         * suggestedPhrase is nullable, and filtersSelected records whether filters were applied to
         * the phrase search.
         */
        data class NoResultsForSearchPhrase(
            val phrase: String,
            val suggestedPhrase: String?,
            val filtersSelected: Boolean
        ) : NoResultsState()

        data class NoResults(val filtersSelected: Boolean) : NoResultsState()
    }
}
