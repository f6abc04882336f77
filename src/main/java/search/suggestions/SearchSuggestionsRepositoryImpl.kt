/*
 * Serves search suggestions from two sources. Remote suggestions come from a GraphQL query. Search
 * history is saved, removed and observed through a local store. Both paths pass through the same
 * mapper, so network and history results come out as the same SearchSuggestion type.
 */
package search.suggestions

import app.dalretor.ApolloClientProvider
import app.graphql2.ListingSearchSuggestionQuery
import kotlinx.coroutines.flow.distinctUntilChanged
import apollo3.DataUnwrapper
import kotlinx.coroutines.flow.Flow
import search.SearchHistoryEntry
import pl.ixdavia.android.lokalnie.search.data.storage.dao.SuggestionsStore
import search.tracking.SearchSuggestion

internal class SearchSuggestionsRepositoryImpl(
    private val suggestionsApi: ApolloClientProvider,
    private val suggestionsStore: SuggestionsStore,
    val mapper: SuggestionsMapper,
) : SearchSuggestionsRepository {
    override suspend fun addSearchSuggestion(phrase: String) {
         suggestionsStore.addSearchSuggestion(phrase)
    }

    override suspend fun getSuggestions(phrase: String): List<SearchSuggestion> {
        // Executes the query, unwraps the response to its data and maps it; each call sends a new
        // query.
        return mapper.map(
            DataUnwrapper.unwrap(
                suggestionsApi.apolloClient.query(
                    ListingSearchSuggestionQuery(phrase)
                ).execute()
            )
        )
    }

    override suspend fun saveHistory(entry: SearchHistoryEntry) {
        suggestionsStore.insertHistoryEntry(entry)
    }

    override suspend fun updateHistory(entry: SearchHistoryEntry) {
        suggestionsStore.deleteHistoryEntry(entry)
    }

    override suspend fun deleteHistory(userId: String?) {
        // A null userId is passed to the store unchanged.
        suggestionsStore.deleteHistory(userId)
    }

    /**
     * The user's local history goes through distinctUntilChanged and is then mapped by the same
     * mapper used for network results.
     */
    override fun observeHistory(userId: String?): Flow<List<SearchSuggestion>> {
        return suggestionsStore.observeSuggestions(userId)
            .distinctUntilChanged()
            .suggestions()
    }

    /**
     * The wrapper maps each emitted history list when the flow is collected, not when
     * observeHistory is called.
     */
    private fun Flow<List<SearchHistoryEntry>>.suggestions(): SuggestionsHistoryFlow {
        return SuggestionsHistoryFlow(
            upstream = this,
            repository = this@SearchSuggestionsRepositoryImpl
        )
    }

}
