/*
 * Deletes one suggestion: tracking is launched as its own coroutine with the current state, while
 * the deletion flow is collected here.
 */
package search.model

import androidx.lifecycle.viewModelScope
import app.core.flow.invoke
import kotlinx.coroutines.flow.collect
import search.tracking.SearchSuggestion

internal class DeleteSuggestion(
    private val viewModel: SearchViewModel,
    private val suggestion: SearchSuggestion,
) {
    suspend operator fun invoke() {
        val action: suspend (SearchViewState) -> Unit = { viewModel.trackDeleteSuggestion(suggestion) }
        // Launched, not awaited, so tracking does not delay the deletion below.
        viewModel.launchWithState(viewModel.viewModelScope, action)
        viewModel.deleteSuggestionUseCase(suggestion).collect()
    }
}
