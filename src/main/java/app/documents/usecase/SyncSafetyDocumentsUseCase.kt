/*
 * Appends the given raw document, as an id and name pair, to the draft's safety documents and
 * saves the draft.
 */
package app.documents.usecase

import app.core.flow.SuspendUseCase
import form.FormComponentHost
import form.draft.DraftRepository
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft.DocumentsAttachments
import rawdocument.RawDocument

class SyncSafetyDocumentsUseCase(
    private val draftRepository: DraftRepository,
    private val formComponentHolder: FormComponentHost
) : SuspendUseCase<SyncSafetyDocumentsUseCase.Params>() {

    override suspend fun doWork(request: Params) {
        val form = formComponentHolder.resolveComponent()
        val draft = form.loadDraft()
        val attachments = draft.documentsAttachments
        // The list plus operator gives a new list with the document at the end. Ids are not
        // checked, so the same document can appear twice.
        val documents = attachments.safetyDocuments +
            DocumentsAttachments.Document(
                request.document.documentId,
                request.document.name
            )
        return draftRepository.saveDraft(
            draft.copy(
                documentsAttachments = DocumentsAttachments(
                    safetyDocuments = documents
                ),
            )
        )
    }

    data class Params(val document: RawDocument)
}
