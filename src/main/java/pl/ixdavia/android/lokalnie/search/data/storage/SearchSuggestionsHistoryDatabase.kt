/*
 * Declares the Room database for search history entries at schema version 1 and exposes its DAO.
 * It also provides a callback that installs a trigger capping how many history rows each user
 * keeps.
 */
package pl.ixdavia.android.lokalnie.search.data.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import pl.ixdavia.android.lokalnie.search.data.storage.dao.SuggestionsStore
import search.SearchHistoryEntry

@Database(
    entities = [
        SearchHistoryEntry::class
    ],
    version = 1,
    exportSchema = false
)
internal abstract class SearchSuggestionsHistoryDatabase : RoomDatabase() {

    abstract fun searchSuggestionsDao(): SuggestionsStore

    companion object {
        // Trims the history to the 25 newest rows once a user has more than 25 entries
        val rowsLimitCallback = object : Callback() {
            // This runs only when the database is first created, so a database created without
            // this callback registered never gets the trigger.
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    /* sql = */
                    "CREATE TRIGGER rows_limit " +
                            "AFTER INSERT ON search_suggestions_history " +
                            "WHEN (SELECT COUNT(*) FROM search_suggestions_history WHERE user_id IS NEW.user_id) > 25 " +
                            "BEGIN " +
                            "DELETE FROM search_suggestions_history WHERE user_id IS NEW.user_id AND ROWID NOT IN (SELECT ROWID FROM search_suggestions_history WHERE user_id IS NEW.user_id ORDER BY ROWID DESC LIMIT 25); " +
                            "END"
                )
            }
        }
    }
}
