/*
 * Implements the SuggestionsStore DAO over a Room database with SQL written out in full. Each
 * write runs through CoroutinesRoom.execute inside a database transaction. Single-entry inserts
 * and deletes go through entity adapters that bind SearchHistoryEntry fields to statement
 * parameters, and clearing a user's history reuses one shared prepared statement.
 * observeSuggestions returns a Flow that Room re-runs whenever search_suggestions_history changes,
 * mapping each cursor row back to an entry.
 */
package pl.ixdavia.android.lokalnie.search.data.storage.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import search.SearchHistoryEntry

@Suppress("unchecked_cast", "ClassName")
class SuggestionsStore_Impl(
    private val __db: RoomDatabase,
) : SuggestionsStore() {

    /**
     * The SQL column list and the bind positions must stay in the same order: phrase, category_id,
     * category_name, user_id, id.
     */
    private val __insertionAdapterOfSearchHistoryEntry: EntityInsertionAdapter<SearchHistoryEntry> =
        object : EntityInsertionAdapter<SearchHistoryEntry>(__db) {
            // On a conflicting row, OR REPLACE deletes the old row and inserts a new one, which
            // takes a fresh ROWID and so sorts first in observeSuggestions.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `search_suggestions_history` (`phrase`,`category_id`,`category_name`,`user_id`,`id`) VALUES (?,?,?,?,?)"

            // Parameters are 1-based. Nullable fields are bound as SQL NULL when null, so an entry
            // with no category binds NULL at positions 2 and 3. phrase and id are always bound as
            // strings.
            override fun bind(statement: SupportSQLiteStatement, entity: SearchHistoryEntry) {
                statement.bindString(1, entity.phrase)
                val _tmpCategoryId: String? = entity.categoryId
                if (_tmpCategoryId == null) statement.bindNull(2) else statement.bindString(2, _tmpCategoryId)
                val _tmpCategoryName: String? = entity.categoryName
                if (_tmpCategoryName == null) statement.bindNull(3) else statement.bindString(3, _tmpCategoryName)
                val _tmpUserId: String? = entity.userId
                if (_tmpUserId == null) statement.bindNull(4) else statement.bindString(4, _tmpUserId)
                statement.bindString(5, entity.id)
            }
        }

    /**
     * Deletes match on id alone, so the row with that id goes whatever its other fields hold.
     */
    private val __deletionAdapterOfSearchHistoryEntry: EntityDeletionOrUpdateAdapter<SearchHistoryEntry> =
        object : EntityDeletionOrUpdateAdapter<SearchHistoryEntry>(__db) {
            override fun createQuery(): String = "DELETE FROM `search_suggestions_history` WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: SearchHistoryEntry) {
                statement.bindString(1, entity.id)
            }
        }

    /**
     * Hands out one compiled statement that is reused across calls; each acquire must be paired
     * with a release.
     */
    private val __preparedStmtOfDeleteHistory: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        // IS rather than = so a null userId matches rows whose user_id is NULL; user_id = NULL
        // would match no row.
        override fun createQuery(): String = "DELETE FROM search_suggestions_history WHERE user_id IS ?"
    }

    override suspend fun insertHistoryEntry(entry: SearchHistoryEntry) {
        // The true flag marks a write that runs in a transaction; execute runs the Callable away
        // from the calling coroutine and suspends until it finishes.
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfSearchHistoryEntry.insert(entry)
                // Without this mark before endTransaction, the transaction is rolled back and the
                // insert is lost.
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun deleteHistoryEntry(entry: SearchHistoryEntry) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                // Deletes the one entry; the count of removed rows is dropped.
                __deletionAdapterOfSearchHistoryEntry.handle(entry)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun deleteHistory(userId: String?) {
        CoroutinesRoom.execute(__db, true, Callable {
            // The parameter is bound before the transaction starts; a null userId binds NULL,
            // which the IS comparison matches to rows with no user.
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteHistory.acquire()
            if (userId == null) _stmt.bindNull(1) else _stmt.bindString(1, userId)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    // Commits the delete; without this mark the rows would come back on
                    // endTransaction.
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                // The outer finally returns the statement even if the delete throws, so later
                // calls can acquire it again.
                __preparedStmtOfDeleteHistory.release(_stmt)
            }
        })
    }

    override fun observeSuggestions(userId: String?): Flow<List<SearchHistoryEntry>> {
        // ROWID DESC puts the most recently inserted rows first, including rows that REPLACE has
        // just rewritten.
        val _sql = "SELECT * FROM search_suggestions_history WHERE user_id IS ? ORDER BY ROWID DESC"
        // The query is acquired and bound once, for the whole life of the Flow, and is run again
        // on every emission.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        if (userId == null) _statement.bindNull(1) else _statement.bindString(1, userId)
        // false means reads are not wrapped in a transaction; the table list tells Room which
        // invalidations re-run the Callable and emit a new list.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("search_suggestions_history"), object : Callable<List<SearchHistoryEntry>> {
            override fun call(): List<SearchHistoryEntry> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Column indexes are found by name on every run, so the column order of SELECT
                    // * does not matter; a missing column throws.
                    val _cursorIndexOfPhrase: Int = getColumnIndexOrThrow(_cursor, "phrase")
                    val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_cursor, "category_id")
                    val _cursorIndexOfCategoryName: Int = getColumnIndexOrThrow(_cursor, "category_name")
                    val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    // The list is sized to the cursor's row count, so it does not grow while it
                    // fills.
                    val _result: MutableList<SearchHistoryEntry> = ArrayList(_cursor.count)
                    while (_cursor.moveToNext()) {
                        _result.add(
                            SearchHistoryEntry(
                                phrase = _cursor.getString(_cursorIndexOfPhrase),
                                categoryId = if (_cursor.isNull(_cursorIndexOfCategoryId)) null else _cursor.getString(_cursorIndexOfCategoryId),
                                categoryName = if (_cursor.isNull(_cursorIndexOfCategoryName)) null else _cursor.getString(_cursorIndexOfCategoryName),
                                userId = if (_cursor.isNull(_cursorIndexOfUserId)) null else _cursor.getString(_cursorIndexOfUserId),
                                id = _cursor.getString(_cursorIndexOfId),
                            )
                        )
                    }
                    return _result
                } finally {
                    // The cursor is closed even if building an entry throws.
                    _cursor.close()
                }
            }

            // The query goes back to Room's pool only when this Callable is garbage-collected,
            // because the Flow may re-run it at any time until then.
            protected fun finalize() {
                _statement.release()
            }
        })
    }
}
