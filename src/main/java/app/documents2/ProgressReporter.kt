/*
 * Turns a progress value into a Right result with a null response and sends it into the upload
 * channel, so collectors see partial progress before a document exists.
 */
package app.documents2

import app.core.error.AppError
import app.core.result.Result
import app.documents3.DocumentUploadResponse
import crop.IndexedItem
import kotlinx.coroutines.channels.ProducerScope

class ProgressReporter(private val repository: DocumentsRepositoryImpl, private val continuation: ProducerScope<Result<AppError, IndexedItem<DocumentUploadResponse>>>) : (Int) -> Unit {

    override operator fun invoke(progress: Int) {
        val progが进んだ = Result.Right(IndexedItem<DocumentUploadResponse>(null, progress))
        continuation.safeSend(progが进んだ)
    }
}
