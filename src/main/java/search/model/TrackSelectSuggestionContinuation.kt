/*
 * Builds a tracking event for a chosen suggestion, attaching the list it came from, and sends it
 * through clearHistoryUseCase.
 */
package search.model

import app.core.flow.invoke
import kotlinx.coroutines.flow.collect
import search.tracking.SearchEvent
import search.tracking.SearchSuggestion

internal suspend fun SearchViewModel.trackSelectSuggestion(phrase: String, suggestion: SearchSuggestion) {
    with(state.value) {
        val event =
            if (this.phrase.isBlank()) {
                SearchEvent.ChoiceHistorySuggestion(
                    phrase,
                    suggestion,
                    historySuggestions
                )
            } else {
                // With a typed phrase, a suggestion found in filtered history counts as a history
                // choice; anything else counts as an auto-suggestion.
                if (filteredHistorySuggestions.contains(suggestion)) {
                    SearchEvent.ChoiceHistorySuggestion(
                        phrase,
                        suggestion,
                        filteredHistorySuggestions
                    )
                } else {
                    SearchEvent.ChoiceAutoSuggestion(
                        phrase,
                        suggestion,
                        autoSuggestions
                    )
                }
            }
        clearHistoryUseCase(event).collect()
    }
}
