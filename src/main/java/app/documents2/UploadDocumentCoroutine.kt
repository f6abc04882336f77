/*
 * Runs one document upload as a producer. It announces 0%, builds the multipart part, and awaits
 * the upload service. It then emits either a 100% item holding the original name and returned
 * document id, or a Failure with the mapped AppError. The channel is closed on both paths. The
 * ProgressHandler is shared with the throttle, so progress past 70% comes from its step runnable.
 */
package app.documents2

import app.core.error.AppError
import app.core.error.toAppError
import app.core.result.Result
import app.documents3.DocumentUploadResponse
import app.photos.FileWrapper
import app.photos.crop.ProgressHandler
import crop.IndexedItem
import kotlinx.coroutines.channels.ProducerScope
import pl.ixdavia.android.lokalnie.core.document.data.networking.model.RestDocumentResponse

class UploadDocumentCoroutine(private val repository: DocumentsRepositoryImpl, private val request: FileWrapper, private val continuation: ProducerScope<Result<AppError, IndexedItem<DocumentUploadResponse>>>) {

    suspend operator fun invoke() {
        continuation.safeSend(Result.Right(IndexedItem(null, 0)))

        // The handler reports through a ProgressReporter on the same channel, so its stepped
        // progress and the throttle's real progress reach the same collector.
        val view = ProgressHandler(ProgressReporter(repository, continuation))

        val outcome: kotlin.Result<RestDocumentResponse> = runCatching {
            val part = DocumentsRepositoryImpl.createDocumentPart(repository, request, continuation, view)

            val response: RestDocumentResponse = repository.uploadService.uploadDocument(part)
            // Stopping the step runnable before the final emit keeps stepped progress from
            // arriving after the 100% item. The failure branch repeats this because an exception
            // skips these lines.
            view.removeCallbacks(view.stepRunnable)
            view.running = false
            response
        }
        val it = outcome.exceptionOrNull()
        if (it == null) {
            continuation.safeSend(Result.Right(outcome.getOrThrow().let { result -> IndexedItem(DocumentUploadResponse(request.originalName, result.documentId), 100) }))
            // Closing completes the flow for collectors, and any later safeSend becomes a no-op.
            continuation.close()
        } else {
            view.removeCallbacks(view.stepRunnable)
            view.running = false
            continuation.safeSend(it.toAppError().let { error -> Result.Failure(error) })
            continuation.close()
        }
    }
}
