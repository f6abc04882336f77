package app.documents4

import app.core.flow.SingleUseCase
import app.documents2.DocumentsRepositoryImpl
import app.documents2.UploadDocumentCoroutine
import app.documents3.DocumentsRepository
import app.photos.FileWrapper
import app.ui.draw.flow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DocumentLoadUseCase @Inject constructor() : SingleUseCase<DocumentLoadUseCase.Params, Flow<Unit>>() {
    /**
     * This must be assigned before execute. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var documentsRepository: DocumentsRepository

    override fun execute(parameters: Params): Flow<Unit> {
        // Any DocumentsRepository other than DocumentsRepositoryImpl fails this cast with
        // ClassCastException.
        return flow(UploadDocumentCoroutine(documentsRepository as DocumentsRepositoryImpl, parameters.file))
    }

    data class Params(val file: FileWrapper)
}
