/*
 * Declares the search suggestion store: backend suggestions for a phrase, and a history kept per
 * user id, which may be null, that can be saved, removed from, cleared and observed as a flow.
 */
package search.suggestions

import kotlinx.coroutines.flow.Flow
import search.SearchHistory
import search.SearchHistoryEntry
import search.tracking.SearchSuggestion

interface SearchSuggestionsRepository {

    suspend fun addSearchSuggestion(phrase: String)

    suspend fun getSuggestions(phrase: String): List<SearchSuggestion>

    suspend fun saveHistory(entry: SearchHistoryEntry)

    /**
     * Removes the entry (a suggestion deleted from the history list).
     */
    suspend fun updateHistory(entry: SearchHistoryEntry)

    suspend fun deleteHistory(userId: String?)

    fun observeHistory(userId: String?): Flow<SearchHistory>
}
