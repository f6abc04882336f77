/*
 * Stores form drafts through a DAO, converting between the domain Draft, DraftCompact records and
 * DraftEntity rows with the mapper. Reads turn a row into a DraftCompact and then a Draft, and
 * fall back to a Draft mapped from an empty DraftCompact when the DAO returns null. Every write
 * goes through updateOrInsert, which tries an update and inserts only when no row changed. Several
 * DAO calls and the entity-to-compact conversion run on the IO dispatcher.
 */
package draft.repository

import app.core.tracking.AppDispatchers
import draft.DraftEntity
import form.draft.DraftRepository as FormDraftRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftCompact
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftOfferType
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import java.util.UUID

internal class DatabaseBackedDraftRepository(
	@JvmField val dao: DraftDao,
	private val mapper: DraftMapper,
	private val dispatcher: AppDispatchers,
) : FormDraftRepository {
	override fun draftCompactFlow(): Flow<Draft> =
		dao.draftFlow().map { mapper.toDraft(it.toDraftCompact()) }

	override fun draftFlow(): Flow<Draft> =
		dao.draftCompactFlow().map { mapper.toDraft(it.toDraftCompact()) }

	override suspend fun deleteDraft(id: String) =
		dao.deleteDraft(id)

	override suspend fun updateDraft(draft: Draft) {
		val sync = mapper.toCompact(draft)
		updateOrInsert(sync)
	}

	override suspend fun updateDefaultOfferType(defaultOfferType: String) {
		// Reads the stored draft, or the empty fallback, and replaces only defaultOfferType,
		// keeping the other offer-type fields.
		val currentDraft = draft().let {
			it.copy(offerType = it.offerType.copy(defaultOfferType = defaultOfferType))
		}

		updateDraft(currentDraft)
	}

	override suspend fun runInTransaction() {
		withContext(dispatcher.io) { dao.runInTransaction() }
	}

	override suspend fun insertTemporaryDraft(draft: Draft) {
		// The DAO's delete blocks: Room refuses it on the main thread, where the form's view model runs.
		withContext(dispatcher.io) { dao.deleteTemporaryDrafts() }
		updateOrInsert(mapper.toCompact(draft))
	}

	override suspend fun temporaryDraft(): Draft {
		// A null result from getTemporaryDrafts yields a Draft mapped from an empty DraftCompact
		// rather than null.
		return dao.getTemporaryDrafts()
			?.toDraftCompact()
			?.let { mapper.toDraft(it) }
			?: mapper.toDraft(DraftCompact())
	}

	override suspend fun draft(): Draft {
		return dao.getDrafts()
			?.toDraftCompact()
			?.let { mapper.toDraft(it) }
			?: mapper.toDraft(DraftCompact())
	}

	override suspend fun clearAllDrafts() {
		withContext(dispatcher.io) { dao.deleteAllDrafts() }
	}

	override suspend fun insertExistingDraft(draft: Draft) {
		dao.markCompleted()
		val existingEntity = mapper.toCompact(draft)
		updateOrInsert(existingEntity)
	}

	override suspend fun clearDraft() {
		// The draft is read before markCompleted runs, so its defaultOfferType is captured first
		// and carried into the new record, whose other two DraftOfferType arguments are null.
		val draftToClear = draft()
		dao.markCompleted()
		updateOrInsert(
			DraftCompact(
				offerType = DraftOfferType(null, draftToClear.offerType.defaultOfferType, null)
			)
		)
	}

	/**
	 * Copies the temporary draft under a newly generated ID,
	 * resets its photos and publication package
	 * and saves the result to the DB.
	 */
	override suspend fun restoreTemporaryDraft() {
		val currentDraftToRestore = temporaryDraft()
		// The random UUID gives the restored copy its own id instead of the temporary draft's.
		val newId = UUID.randomUUID().toString()
		val restoredTempCopy =
			currentDraftToRestore
				.copy(
					id = newId,
					photos = Draft.Photos(),
					publicationPackage = Draft.PublicationPackage(),
				)

		val entity = mapper.toCompact(restoredTempCopy)

		withContext(dispatcher.io) {
			dao.clearTemporaryDrafts(mapper.toDraftEntity(entity))
		}
	}

	private suspend fun updateOrInsert(record: DraftCompact) {
		// For example, an update that affects 1 row returns true and skips the insert; 0 affected
		// rows means no row matched, so the record is inserted.
		if (updateAffected(record)) return
		insertNew(record)
	}

	private suspend fun updateAffected(record: DraftCompact): Boolean {
		val affected = dao.updateDraft(
			mapper.toDraftEntity(record)
		)
		// Any nonzero count counts as a successful update.
		return affected != 0
	}

	private suspend fun insertNew(record: DraftCompact) = withContext(dispatcher.io) {
		dao.insertDraft(
			mapper.toDraftEntity(record)
		)
	}

	private suspend fun DraftEntity.toDraftCompact() =
		withContext(dispatcher.io) { mapper.toDraftCompact(this@toDraftCompact) }
}
