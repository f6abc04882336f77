package pl.ixdavia.android.lokalnie.search.data.storage.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import search.SearchHistoryEntry

/**
 * Search history rows of search_suggestions_history.
 */
@Dao
abstract class SuggestionsStore {

    /**
     * A phrase with no category and no user.
     */
    open suspend fun addSearchSuggestion(phrase: String) {
        insertHistoryEntry(SearchHistoryEntry(phrase = phrase, categoryId = null, categoryName = null, userId = null))
    }

    /**
     * An entry with the same id replaces the old row and so becomes the newest.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertHistoryEntry(entry: SearchHistoryEntry)

    @Delete
    abstract suspend fun deleteHistoryEntry(entry: SearchHistoryEntry)

    @Query("DELETE FROM search_suggestions_history WHERE user_id IS :userId")
    abstract suspend fun deleteHistory(userId: String?)

    /**
     * The user's history, newest first.
     */
    @Query("SELECT * FROM search_suggestions_history WHERE user_id IS :userId ORDER BY ROWID DESC")
    abstract fun observeSuggestions(userId: String?): Flow<List<SearchHistoryEntry>>
}
