/*
 * Uploads a safety document by first appending a placeholder attachment with the file's original
 * name to the state list, then collecting the load flow. A success passes the result and the same
 * placeholder to onSafetyDocumentUploaded. A failure removes that placeholder and emits an
 * upload-error effect.
 */
package app.documents.presentation

import app.core.result.Result
import pl.ixdavia.android.lokalnie.form.step.stepcomponents.documents.presentation.model.DocumentsEffects as DocumentsEffect
import app.pages.DocumentAttachmentItem
import app.documents4.DocumentLoadUseCase
import app.photos.FileWrapper
import java.util.UUID

class UploadSafetyDocument(
    private val viewModel: DocumentsViewModel,
    private val request: FileWrapper
) {
    suspend operator fun invoke() {
        // The random UUID gives each upload its own id, even when two files share a name.
        val uploadedDocument = DocumentAttachmentItem(
            UUID.randomUUID().toString(),
            request.originalName,
            true
        )
        viewModel.setState {
            copy(safetyDocumentsItems = safetyDocumentsItems + uploadedDocument)
        }

        viewModel.draftRepository.execute(
            DocumentLoadUseCase.Params(request)
        ).collect { result ->
            when (result) {
                is Result.Right -> {
                    viewModel.onSafetyDocumentUploaded(result.value, uploadedDocument)
                }
                is Result.Failure -> {
                    viewModel.setState {
                        // Kotlin's list minus drops only the first element equal to the
                        // placeholder.
                        copy(safetyDocumentsItems = safetyDocumentsItems - uploadedDocument)
                    }
                    viewModel.setEffect { DocumentsEffect.UploadError }
                }
            }
        }
    }
}
