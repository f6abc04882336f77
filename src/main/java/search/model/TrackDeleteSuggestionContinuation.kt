/*
 * Reports deleting a history suggestion through clearHistoryUseCase, along with the list that was
 * shown.
 */
package search.model

import androidx.lifecycle.viewModelScope
import app.core.flow.invoke
import kotlinx.coroutines.flow.collect
import search.tracking.SearchEvent
import search.tracking.SearchSuggestion

internal suspend fun SearchViewModel.trackDeleteSuggestion(suggestion: SearchSuggestion) {
    launchWithState(viewModelScope) { state -> with(state) {
        // A blank phrase means full history was shown; otherwise only the filtered history was.
        val historySuggestions =
            if (phrase.isBlank()) historySuggestions else filteredHistorySuggestions
        clearHistoryUseCase(SearchEvent.DeleteHistorySuggestion(phrase, suggestion, historySuggestions)).collect()
    } }
}
