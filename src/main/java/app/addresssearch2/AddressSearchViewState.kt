/*
 * Holds immutable state for the address search screen: phrase, suggestions, last error and which
 * placeholder to show. The view model sets placeholderState to null when a search returns at least
 * one suggestion.
 */
package app.addresssearch2

import app.addresssearch.AddressSearchSuggestion

import app.core.error.AppError

data class AddressSearchViewState(
    val searchPhrase: String? = null,
    val suggestions: List<AddressSearchSuggestion> = emptyList(),
    val error: AppError? = null,
    val placeholderState: PlaceholderState? = PlaceholderState.IdlePlaceholder,
) {

    sealed class PlaceholderState {

        object IdlePlaceholder : PlaceholderState()

        data class NoSearchResults(val searchPhrase: String) : PlaceholderState()

        data class ErrorPlaceholder(val error: AppError) : PlaceholderState()
    }
}
