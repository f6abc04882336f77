package form.draft

import kotlinx.coroutines.flow.Flow
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

/**
 * The form's draft store (draft.repository.DatabaseBackedDraftRepository keeps it in Room). A new or
 * sell-similar offer is edited in the regular draft; an edited offer in the temporary one. The
 * callers' names at the bottom lead to the members the Room-backed repository implements.
 */
interface DraftRepository {
    fun draftCompactFlow(): Flow<Draft>
    fun draftFlow(): Flow<Draft>
    suspend fun deleteDraft(id: String)
    suspend fun updateDraft(draft: Draft)
    suspend fun updateDefaultOfferType(defaultOfferType: String)
    suspend fun runInTransaction()
    suspend fun insertTemporaryDraft(draft: Draft)
    suspend fun temporaryDraft(): Draft
    suspend fun draft(): Draft
    suspend fun clearAllDrafts()
    suspend fun insertExistingDraft(draft: Draft)
    suspend fun clearDraft()
    suspend fun restoreTemporaryDraft()

    suspend fun saveDraft(draft: Draft) = updateDraft(draft)
    suspend fun save(draft: Draft) = updateDraft(draft)
    suspend fun update(draft: Draft) = updateDraft(draft)
    suspend fun getDraft(): Draft = draft()
    suspend fun getNewDraft(): Draft = draft()
    suspend fun getEditDraft(): Draft = temporaryDraft()
    fun observeNewDraft(): Flow<Draft> = draftCompactFlow()
    fun observeEditDraft(): Flow<Draft> = draftFlow()
    suspend fun saveEditDraft(draft: Draft) = insertTemporaryDraft(draft)
    suspend fun saveSellSimilarDraft(draft: Draft) = insertExistingDraft(draft)
    suspend fun clear() = clearDraft()
}
