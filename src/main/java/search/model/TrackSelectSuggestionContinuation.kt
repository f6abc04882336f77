package search.model

import app.core.flow.invoke
import kotlinx.coroutines.flow.collect
import search.tracking.SearchEvent
import search.tracking.SearchSuggestion

internal suspend fun SearchViewModel.trackSelectSuggestion(phrase: String, suggestion: SearchSuggestion) {
    withState {
        val event =
            if (this.phrase.isBlank()) {
                SearchEvent.ChoiceHistorySuggestion(
                    previousPhrase = phrase,
                    suggestionPhrase = suggestion,
                    prevHistorySuggestions = historySuggestions
                )
            } else {
                // Otherwise it counts as history only if it was in the filtered list; anything
                // else is an auto suggestion.
                if (filteredHistorySuggestions.contains(suggestion)) {
                    SearchEvent.ChoiceHistorySuggestion(
                        previousPhrase = phrase,
                        suggestionPhrase = suggestion,
                        prevHistorySuggestions = filteredHistorySuggestions
                    )
                } else {
                    SearchEvent.ChoiceAutoSuggestion(
                        previousPhrase = phrase,
                        suggestionPhrase = suggestion,
                        prevAutoSuggestions = autoSuggestions
                    )
                }
            }
        clearHistoryUseCase(event).collect()
    }
}
