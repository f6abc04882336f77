/*
 * Collects clearHistoryUseCase with SearchDismissed to completion, and only then runs
 * addHistoryUseCase with Unit, so the two steps never overlap.
 */
package search.model

import app.core.flow.invoke
import kotlinx.coroutines.flow.collect
import search.tracking.SearchEvent

internal class ClearHistoryAction(
    private val viewModel: SearchViewModel
) {
    suspend operator fun invoke() {
        viewModel.clearHistoryUseCase(SearchEvent.SearchDismissed).collect()

        viewModel.addHistoryUseCase(Unit)
            .collect()
    }
}
