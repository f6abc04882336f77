/*
 * Tracks a submitted phrase along with the auto-suggestions and filtered history in the current
 * state.
 */
package search.model

import app.core.flow.invoke
import kotlinx.coroutines.flow.collect
import search.tracking.SearchEvent

internal suspend fun SearchViewModel.trackSubmitSearchPhrase(phrase: String) {
    with(state.value) {
        clearHistoryUseCase(SearchEvent.SubmitSearchPhrase(phrase, autoSuggestions, filteredHistorySuggestions)).collect()
    }
}
