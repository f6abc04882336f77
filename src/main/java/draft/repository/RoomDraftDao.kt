package draft.repository

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import draft.DraftEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The drafts DAO the database hands out: DraftDao's calls go to the decompiled Room DAO
 * (RoomDraftRepository); Kotlin calls its continuation-taking Java methods as suspend functions.
 */
class RoomDraftDao(private val database: RoomDatabase) : DraftDao() {

    private val dao: DraftRepository = RoomDraftRepository(database)

    // No row yet: nothing is emitted until a draft is stored.
    override fun draftFlow(): Flow<DraftEntity> = dao.observeDrafts().filterNotNull()

    override fun draftCompactFlow(): Flow<DraftEntity> = dao.observeTemporaryDrafts().filterNotNull()

    override suspend fun getDrafts(): DraftEntity? = dao.getDrafts()

    override suspend fun getTemporaryDrafts(): DraftEntity? =
        dao.getTemporaryDrafts()

    override fun insertDraft(draftEntity: DraftEntity) = dao.insertDraft(draftEntity)

    override suspend fun updateDraft(draftEntity: DraftEntity): Int =
        dao.updateDraft(draftEntity)

    override fun deleteAllDrafts() = dao.deleteAllDrafts()

    override fun deleteTemporaryDrafts() = dao.deleteTemporaryDrafts()

    override suspend fun deleteDraft(id: String) {
        dao.markCompleted(id)
    }

    override suspend fun markCompleted() {
        database.withTransaction { super.markCompleted() }
    }

    override suspend fun clearTemporaryDrafts(restored: DraftEntity) {
        database.withTransaction { super.clearTemporaryDrafts(restored) }
    }

    override suspend fun runInTransaction() {
        dao.runInTransaction()
    }
}
