/*
 * Holds the address search screen's state and refreshes it from a search handler whenever the
 * phrase changes. getSuggestions first records the phrase. It then either runs a search in
 * viewModelScope or, for a blank phrase, resets to the idle placeholder. Search results and errors
 * are applied only while the phrase in state still equals the phrase that started that search.
 * Because of this, a slow answer to an older phrase cannot overwrite what a newer phrase produced.
 */
package app.addresssearch2

import address.search.AddressSearchHandler
import androidx.lifecycle.viewModelScope
import app.addresssearch2.AddressSearchViewState.PlaceholderState.ErrorPlaceholder
import app.addresssearch2.AddressSearchViewState.PlaceholderState.IdlePlaceholder
import app.addresssearch2.AddressSearchViewState.PlaceholderState.NoSearchResults
import app.core.flow.executeAsEitherWithParams
import kotlinx.coroutines.launch
import brironor.ReduxViewModel

/**
 * Starts from the default state: null phrase, empty suggestions, no error and IdlePlaceholder.
 */
class AddressSearchViewModel(private val repository: AddressSearchHandler) :
    ReduxViewModel<AddressSearchViewState, AddressSearchEffect>(AddressSearchViewState()) {

    fun getSuggestions(searchPhrase: String) {
        // The phrase is stored before any search is launched, so the result handlers below have
        // the newest phrase to compare their own captured phrase against.
        launchSetState(viewModelScope) { copy(searchPhrase = searchPhrase) }
        // Empty and whitespace-only phrases are never sent to the repository.
        if (searchPhrase.isNotBlank()) {
            viewModelScope.launch {
                // The handler's result is split into a success branch (onRight), carrying the
                // suggestions, and a failure branch (onLeft), carrying an AppError; each writes
                // state in its own update.
                repository.executeAsEitherWithParams(AddressSearchHandler.SearchParams(searchPhrase))
                    .onRight { suggestions ->
                        launchSetState(viewModelScope) {
                            // An empty list shows NoSearchResults for the phrase held in state
                            // when this update runs. Results for a phrase no longer held in state
                            // are dropped.
                            if (this.searchPhrase != searchPhrase) this
                            else copy(
                                suggestions = suggestions.suggestions,
                                placeholderState = if (suggestions.suggestions.isEmpty()) NoSearchResults(
                                    searchPhrase = this.searchPhrase ?: ""
                                )
                                else null
                            )
                        }
                    }.onLeft { error ->
                        launchSetState(viewModelScope) {
                            // A failure for the current phrase empties the list and stores the
                            // error twice, in error and inside ErrorPlaceholder; a failure for an
                            // outdated phrase leaves state untouched.
                            if (this.searchPhrase != searchPhrase) this
                            else copy(
                                suggestions = emptyList(),
                                error = error,
                                placeholderState = ErrorPlaceholder(error)
                            )
                        }
                    }
            }
        } else {
            // No phrase check here. For example, typing "ab" and then clearing it to " " leaves "
            // " in state, so a late "ab" result is then dropped by the check above.
            launchSetState(viewModelScope) {
                copy(
                    suggestions = emptyList(),
                    placeholderState = IdlePlaceholder
                )
            }
        }
    }
}
