package app.draft

import app.session.SessionCloser
import form.draft.DraftRepository

/**
 * Told on logout (one of the logout invokers): the drafts, temporary ones included, are deleted.
 */
class DraftSaver(private val draftRepository: DraftRepository) : SessionCloser {

	override suspend fun onLogout() = draftRepository.clearAllDrafts()
}
