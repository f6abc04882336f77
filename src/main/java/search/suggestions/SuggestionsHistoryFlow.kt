/*
 * Turns a flow of history entries into a flow of suggestions by mapping every emitted list with
 * the repository's mapper. It is cold: each collect subscribes to the upstream again and does the
 * mapping in the collecting coroutine.
 */
package search.suggestions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import search.SearchHistoryEntry
import search.tracking.SearchSuggestion

internal class SuggestionsHistoryFlow(
    private val upstream: Flow<List<SearchHistoryEntry>>,
    private val repository: SearchSuggestionsRepositoryImpl,
) : Flow<List<SearchSuggestion>> {
    override suspend fun collect(collector: FlowCollector<List<SearchSuggestion>>) {
        upstream.collect(HistoryCollector(collector, repository))
    }

    private class HistoryCollector(
        private val collector: FlowCollector<List<SearchSuggestion>>,
        private val repository: SearchSuggestionsRepositoryImpl,
    ) : FlowCollector<List<SearchHistoryEntry>> {

        override suspend fun emit(value: List<SearchHistoryEntry>) {
            // Mapping finishes before emit, and emit suspends until downstream accepts, so a slow
            // mapper or collector also holds back the upstream.
            val mappedSuggestions: List<SearchSuggestion> = repository.mapper.map(value)
            collector.emit(mappedSuggestions)
        }
    }
}
