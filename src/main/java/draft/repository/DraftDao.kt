package draft.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import draft.DraftEntity
import kotlinx.coroutines.flow.Flow

/**
 * The Room DAO of the `drafts` table under the names DatabaseBackedDraftRepository calls (the
 * decompiled RoomDraftRepository holds the same statements). Rows with `temporary` = 0 are the
 * regular draft, rows with `temporary` = 1 the draft of an edited offer. RoomDraftDao hands the
 * calls to the decompiled Room DAO (RoomDraftRepository).
 */
@Dao
abstract class DraftDao {

    @Query("SELECT * FROM drafts WHERE `temporary` = 0")
    abstract fun draftFlow(): Flow<DraftEntity>

    @Query("SELECT * FROM drafts WHERE `temporary` = 1")
    abstract fun draftCompactFlow(): Flow<DraftEntity>

    @Query("SELECT * FROM drafts WHERE `temporary` = 0")
    abstract suspend fun getDrafts(): DraftEntity?

    @Query("SELECT * FROM drafts WHERE `temporary` = 1")
    abstract suspend fun getTemporaryDrafts(): DraftEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertDraft(draftEntity: DraftEntity)

    /**
     * Returns the number of rows changed: 0 when no row has the entity's id.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun updateDraft(draftEntity: DraftEntity): Int

    @Query("DELETE FROM drafts")
    abstract fun deleteAllDrafts()

    @Query("DELETE FROM drafts WHERE `temporary` = 1")
    abstract fun deleteTemporaryDrafts()

    /**
     * A draft is deleted by marking its row completed.
     */
    @Query("UPDATE drafts SET completed = 1 WHERE id = ?")
    abstract suspend fun deleteDraft(id: String)

    /**
     * Closes the drafts before a new one is written (clearing the draft, selling a similar offer):
     * every row goes.
     */
    @Transaction
    open suspend fun markCompleted() {
        deleteAllDrafts()
    }

    /**
     * Puts the restored copy of the temporary draft in place of the stored temporary drafts.
     */
    @Transaction
    open suspend fun clearTemporaryDrafts(restored: DraftEntity) {
        deleteTemporaryDrafts()
        insertDraft(restored)
    }

    abstract suspend fun runInTransaction()
}
