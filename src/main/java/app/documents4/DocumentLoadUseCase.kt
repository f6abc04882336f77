/*
 * Returns a flow that uploads one file through the documents repository. The repository, the file
 * and the flow's producer scope go to UploadDocumentCoroutine, so whatever it sends on that scope
 * becomes the flow's items.
 */
package app.documents4

import app.core.flow.SingleUseCase
import app.documents2.DocumentsRepositoryImpl
import app.documents2.UploadDocumentCoroutine
import app.documents3.DocumentsRepository
import app.photos.FileWrapper
import app.core.error.AppError
import app.core.result.Result
import app.documents3.DocumentUploadResponse
import crop.IndexedItem
import kotlinx.coroutines.flow.channelFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DocumentLoadUseCase @Inject constructor() : SingleUseCase<DocumentLoadUseCase.Params, Result<AppError, IndexedItem<DocumentUploadResponse>>>() {
    /**
     * Must be assigned before execute runs; the field is read only inside the flow, and the
     * concrete type DocumentsRepositoryImpl is required there.
     */
    lateinit var documentsRepository: DocumentsRepository

    override fun execute(parameters: Params): Flow<Result<AppError, IndexedItem<DocumentUploadResponse>>> {
        // channelFlow is cold, so the upload starts only when the flow is collected, once per
        // collection.
        return channelFlow { UploadDocumentCoroutine(documentsRepository as DocumentsRepositoryImpl, parameters.file, this)() }
    }

    data class Params(val file: FileWrapper)
}
