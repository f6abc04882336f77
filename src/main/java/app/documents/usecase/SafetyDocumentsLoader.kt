/*
 * Returns the documents attachments of the draft loaded from the resolved form component, with no
 * change or default applied.
 */
package app.documents.usecase

import app.core.flow.AbstractSerialCodec
import form.FormComponentHost
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft.DocumentsAttachments

class SafetyDocumentsLoader(private val formComponentHolder: FormComponentHost) :
    AbstractSerialCodec<Unit, DocumentsAttachments>() {

    override suspend fun doWork(request: Unit): DocumentsAttachments {
        val form = formComponentHolder.resolveComponent()
        return form.loadDraft().documentsAttachments
    }
}
