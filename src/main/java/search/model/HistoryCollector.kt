/*
 * Receives history results and ignores errors. Each successful list replaces the state's history
 * suggestions, and then a StateUpdater is launched for the current phrase.
 */
package search.model

import androidx.lifecycle.viewModelScope
import app.core.error.AppError
import app.core.result.Result
import either.getOrNull
import kotlinx.coroutines.flow.FlowCollector
import search.tracking.SearchSuggestion

internal class HistoryCollector(
    private val viewModel: SearchViewModel
) : FlowCollector<Result<AppError, List<SearchSuggestion>>> {

    override suspend fun emit(value: Result<AppError, List<SearchSuggestion>>) {
        value.getOrNull()?.let { suggestions ->
            viewModel.setState { copy(historySuggestions = suggestions) }
            viewModel.withState { state ->
                viewModel.launchSetState(viewModel.viewModelScope, StateUpdater(state.phrase, 1))
            }
        }
    }
}
