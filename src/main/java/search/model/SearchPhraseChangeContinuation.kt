/*
 * Stores a typed phrase, narrows history suggestions to ones containing it case-insensitively,
 * then fetches or resets auto-suggestions.
 */
package search.model

import androidx.lifecycle.viewModelScope
import app.core.flow.launchJob

internal suspend fun SearchViewModel.onSearchPhraseChangeContinuation(phrase: String) {
    setState { copy(phrase = phrase) }
    updateState {
        copy(filteredHistorySuggestions = historySuggestions.filter { it.phrase.contains(phrase, ignoreCase = true) })
    }
    // A whitespace-only phrase resets suggestions rather than launching a fetch.
    if (phrase.trim().isNotEmpty()) {
        viewModelScope.launchJob(autoSuggestionsJob) { fetchAutoSuggestions(phrase) }
    } else {
        setState(ResetSuggestions)
    }
}
