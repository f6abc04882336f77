/*
 * Implements DraftDao on top of a RoomDatabase by preparing its own SQL statements and adapters.
 * Writes go through an insertion or update adapter, or a shared statement, inside a begin /
 * setTransactionSuccessful / end transaction. Reads go through observe, a flow that runs its query
 * again whenever the drafts table changes, or through load, a one-shot read. Both reads map rows
 * with readFirst. markCompleted and clearTemporaryDrafts wrap DraftDao's default bodies in
 * withTransaction, so the steps inside each commit together.
 */
package draft.repository

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import draft.DraftEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Room's generated DraftDao implementation, written by hand (no annotation processor in this
 * build). The statements are those of the decompiled RoomDraftRepository and its adapters.
 */
@Suppress("ClassName")
class DraftDao_Impl(
    private val __db: RoomDatabase,
) : DraftDao() {

    /**
     * A row that conflicts with the inserted one is replaced rather than causing an error.
     */
    private val __insertionAdapterOfDraftEntity: EntityInsertionAdapter<DraftEntity> =
        object : EntityInsertionAdapter<DraftEntity>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `drafts` (`id`,`actionTimestamp`,`jsonSchemaVersion`,`jsonDraftData`,`completed`,`temporary`) VALUES (?,?,?,?,?,?)"

            // bindDraft fills parameters 1 to 6 in the same order as the column list in the query.
            override fun bind(statement: SupportSQLiteStatement, entity: DraftEntity) {
                bindDraft(statement, entity)
            }
        }

    private val __updateAdapterOfDraftEntity: EntityDeletionOrUpdateAdapter<DraftEntity> =
        object : EntityDeletionOrUpdateAdapter<DraftEntity>(__db) {
            override fun createQuery(): String =
                "UPDATE OR REPLACE `drafts` SET `id` = ?,`actionTimestamp` = ?,`jsonSchemaVersion` = ?,`jsonDraftData` = ?,`completed` = ?,`temporary` = ? WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: DraftEntity) {
                bindDraft(statement, entity)
                // Parameter 7 is the WHERE id. It equals parameter 1, so the row keeps its id, and
                // handle counts 0 when no row has that id.
                statement.bindString(7, entity.id)
            }
        }

    /**
     * Each shared statement is compiled once and reused; acquire and release must come in pairs.
     */
    private val __preparedStmtOfDeleteAllDrafts: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM drafts"
    }

    private val __preparedStmtOfDeleteTemporaryDrafts: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM drafts WHERE `temporary` = 1"
    }

    /**
     * A deleted draft is not removed: its row stays in the table with completed set to 1.
     */
    private val __preparedStmtOfDeleteDraft: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "UPDATE drafts SET completed = 1 WHERE id = ?"
    }

    private fun bindDraft(statement: SupportSQLiteStatement, entity: DraftEntity) {
        statement.bindString(1, entity.id)
        statement.bindLong(2, entity.actionTimestamp)
        statement.bindString(3, entity.jsonSchemaVersion)
        statement.bindString(4, entity.jsonDraftData)
        // Booleans are stored as integers, for example completed = true binds 1 and false binds 0.
        statement.bindLong(5, if (entity.completed) 1L else 0L)
        statement.bindLong(6, if (entity.temporary) 1L else 0L)
    }

    override fun draftFlow(): Flow<DraftEntity> = observe("SELECT * FROM drafts WHERE `temporary` = 0")

    override fun draftCompactFlow(): Flow<DraftEntity> = observe("SELECT * FROM drafts WHERE `temporary` = 1")

    override suspend fun getDrafts(): DraftEntity? = load("SELECT * FROM drafts WHERE `temporary` = 0")

    override suspend fun getTemporaryDrafts(): DraftEntity? = load("SELECT * FROM drafts WHERE `temporary` = 1")

    /**
     * Not suspending: the insert and its transaction run on the calling thread.
     */
    override fun insertDraft(draftEntity: DraftEntity) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfDraftEntity.insert(draftEntity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * execute with true runs the callable on Room's transaction context. The result is handle's
     * row count, for example 1 when the id exists and 0 when it does not.
     */
    override suspend fun updateDraft(draftEntity: DraftEntity): Int =
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                val _total = __updateAdapterOfDraftEntity.handle(draftEntity)
                __db.setTransactionSuccessful()
                _total
            } finally {
                __db.endTransaction()
            }
        })

    /**
     * Both DELETE methods run on the caller's thread through runStatement.
     */
    override fun deleteAllDrafts() = runStatement(__preparedStmtOfDeleteAllDrafts)

    override fun deleteTemporaryDrafts() = runStatement(__preparedStmtOfDeleteTemporaryDrafts)

    override suspend fun deleteDraft(id: String) {
        CoroutinesRoom.execute(__db, true, Callable {
            // The statement is acquired before the transaction, and the outer finally releases it
            // even when the update throws.
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteDraft.acquire()
            _stmt.bindString(1, id)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteDraft.release(_stmt)
            }
        })
    }

    override suspend fun markCompleted() {
        // Inside withTransaction, runStatement's beginTransaction joins the outer transaction
        // instead of committing on its own.
        __db.withTransaction { super.markCompleted() }
    }

    override suspend fun clearTemporaryDrafts(restored: DraftEntity) {
        // The delete and the insert commit together: if the insert throws, the deleted temporary
        // rows come back on rollback.
        __db.withTransaction { super.clearTemporaryDrafts(restored) }
    }

    override suspend fun runInTransaction() {
        // Suspends until Room has started and committed an empty transaction; no row changes.
        __db.withTransaction { }
    }

    private fun runStatement(statement: SharedSQLiteStatement) {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = statement.acquire()
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            statement.release(_stmt)
        }
    }

    /**
     * The query takes no arguments, and the acquired query object is reused every time the flow
     * runs it again. Only changes to the drafts table trigger a new run.
     */
    private fun observe(sql: String): Flow<DraftEntity> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, 0)
        // No row yet: nothing is emitted until a draft is stored.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("drafts"), Callable<DraftEntity?> {
            readFirst(query(__db, _statement, false, null))
        }).filterNotNull()
    }

    private suspend fun load(sql: String): DraftEntity? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, 0)
        // The cancellation signal lets the query be cancelled together with the calling coroutine,
        // and the query is released after this single read.
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(), Callable {
            try {
                readFirst(query(__db, _statement, false, null))
            } finally {
                _statement.release()
            }
        })
    }

    /**
     * Reads only the first row; completed and temporary are stored as ints, nonzero reads as true.
     */
    private fun readFirst(_cursor: Cursor): DraftEntity? {
        // Column indexes are looked up before moving to a row, so a missing column throws even
        // when the result is empty.
        try {
            val _id = getColumnIndexOrThrow(_cursor, "id")
            val _actionTimestamp = getColumnIndexOrThrow(_cursor, "actionTimestamp")
            val _jsonSchemaVersion = getColumnIndexOrThrow(_cursor, "jsonSchemaVersion")
            val _jsonDraftData = getColumnIndexOrThrow(_cursor, "jsonDraftData")
            val _completed = getColumnIndexOrThrow(_cursor, "completed")
            val _temporary = getColumnIndexOrThrow(_cursor, "temporary")
            // An empty result gives null, and any rows after the first are never read.
            return if (_cursor.moveToFirst()) {
                DraftEntity(
                    id = _cursor.getString(_id),
                    actionTimestamp = _cursor.getLong(_actionTimestamp),
                    jsonSchemaVersion = _cursor.getString(_jsonSchemaVersion),
                    jsonDraftData = _cursor.getString(_jsonDraftData),
                    completed = _cursor.getInt(_completed) != 0,
                    temporary = _cursor.getInt(_temporary) != 0,
                )
            } else {
                null
            }
        } finally {
            // The cursor is closed on every path, including when a column lookup throws.
            _cursor.close()
        }
    }
}
