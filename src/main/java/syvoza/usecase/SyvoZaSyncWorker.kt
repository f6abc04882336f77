/*
 * Completes the offer referenced by the current draft. The draft is cleared only after the server
 * reports success.
 */
package syvoza.usecase

import app.conditions.SyncResult
import app.core.flow.SuspendUseCase
import app.draft.LocallyFormRepositoryImpl
import form.FormComponentHost
import form.draft.DraftRepository

/**
 * Loads the draft, finishes the offer by its id and clears the draft.
 */
class SyvoZaSyncWorker(
    private val api: LocallyFormRepositoryImpl,
    private val formComponentHolder: FormComponentHost,
    private val draftRepository: DraftRepository
) : SuspendUseCase<Unit>() {

    override suspend fun execute(input: Unit) = doWork()

    suspend fun doWork() {
        val draft = formComponentHolder.resolveComponent().loadDraft()
        // requireNotNull throws before any API call when the draft has no offer id; a server error
        // becomes CannotFinishOfferException carrying the server's message.
        when (val result = api.finishOffer(requireNotNull(draft.formAction.offerId))) {
            is SyncResult.Success -> Unit
            is SyncResult.Error -> throw CannotFinishOfferException(result.errorMessage)
        }
        // Reached only on success, so after a failure the draft is still stored.
        draftRepository.clear()
    }
}
