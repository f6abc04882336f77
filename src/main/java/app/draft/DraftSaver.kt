package app.draft

import app.session.SessionCloser
import form.draft.DraftRepository

/**
 * Saving on session close delegates to the repository's parameterless saveDraft.
 */
class DraftSaver(private val draftRepository: DraftRepository) : SessionCloser {

	override suspend fun save() = draftRepository.saveDraft()
}
