/*
 * Passes the requested document id to the document coroutine, then saves the draft with that
 * document taken out of its safety documents. The draft is loaded before the coroutine runs, so
 * the saved copy is built from the draft as it stood then.
 */
package app.documents.usecase

import app.core.flow.SuspendUseCase
import app.documents4.DocumentCoroutine
import form.FormComponentHost
import form.draft.DraftRepository
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft.DocumentsAttachments

class RemoveSafetyDocumentUseCase(
    private val draftRepository: DraftRepository,
    private val formComponentHolder: FormComponentHost,
    private val documentFetcher: DocumentCoroutine
) : SuspendUseCase<RemoveSafetyDocumentUseCase.Params>() {

    override suspend fun doWork(request: Params) {
        val form = formComponentHolder.resolveComponent()
        val draft = form.loadDraft()
        documentFetcher(request.documentId)
        // Entries sharing the id are all dropped; an id not in the list leaves it as it was.
        val attachments = draft.documentsAttachments.safetyDocuments.filterNot { it.id == request.documentId }
        val updatedAttachments = DocumentsAttachments(attachments)
        draftRepository.saveDraft(
            draft.copy(
                documentsAttachments = updatedAttachments,
            )
        )
    }

    data class Params(val documentId: String)
}
