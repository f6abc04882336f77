/*
 * Fetches suggestions for one query and writes each result into the view model's state, while the
 * shared progress counter tracks the request.
 */
package search.model

import app.core.error.AppError
import app.core.result.Result
import app.core.flow.asFlow
import app.core.progress.withProgress as trackProgress
import search.tracking.SearchSuggestion

internal class AutoSuggestionsFetch(
    private val viewModel: SearchViewModel,
    private val query: String
) {
    /**
     * Any result other than Right yields an empty list, so a failed fetch clears the shown
     * suggestions.
     */
    private val Result<AppError, List<SearchSuggestion>>.autoSuggestions
        get() = (this as? Result.Right)?.value ?: emptyList()

    suspend operator fun invoke() {
        viewModel.collectAndSetState(
            viewModel.suggestionsRepository.asFlow(query)
                .trackProgress(viewModel.progressCounter)
        ) { either -> copy(autoSuggestions = either.autoSuggestions) }
    }
}
