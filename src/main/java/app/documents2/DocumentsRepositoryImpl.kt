/*
 * Builds the multipart part for a document upload and deletes documents through the upload
 * service, turning an unsuccessful delete into a thrown exception. createDocumentPart guesses a
 * media type from the temp file's name and wraps the file body in a ProgressRequestBody. That
 * body's listener is a ProgressThrottle, which pushes progress into the given producer channel.
 * Every send into that channel goes through safeSend.
 */
package app.documents2

import app.photos.FileWrapper
import app.photos.crop.ProgressHandler
import app.photos.crop.ProgressRequestBody
import app.core.error.AppError
import app.core.result.Result
import app.documents3.DocumentUploadResponse
import crop.IndexedItem
import app.documents3.DocumentsRepository
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import java.net.URLConnection
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import pl.ixdavia.android.lokalnie.core.document.data.networking.DocumentsUploadService

// Only sends while the channel still accepts elements
internal fun <T> ProducerScope<T>.safeSend(value: T) {
    // trySendBlocking returns a result instead of throwing, and the isClosedForSend check skips
    // sends once the producer has been closed, so late progress after close is dropped.
    if (!isClosedForSend) trySendBlocking(value)
}

class DocumentsRepositoryImpl(
    val uploadService: DocumentsUploadService
) : DocumentsRepository {

    suspend fun deleteDocument(documentId: String) {
        uploadService.deleteDocument(documentId).apply {
            // error throws IllegalStateException carrying the response's text, so an unsuccessful
            // reply reaches the caller as an exception rather than a return value.
            if (!isSuccessful) error("Cannot delete document: $documentId. Response: $this")
        }
    }

    companion object {
        fun createDocumentPart(repository: DocumentsRepositoryImpl, request: FileWrapper, continuation: ProducerScope<Result<AppError, IndexedItem<DocumentUploadResponse>>>, view: ProgressHandler): MultipartBody.Part =
            request.tempFile
                .name
                .let(URLConnection::guessContentTypeFromName)
                .let { (it ?: "application/octet-stream").toMediaType() }
                .let { request.tempFile.asRequestBody(it) }
                .let { ProgressRequestBody(it, ProgressThrottle(view, repository, continuation)) }
                .let { progressRequestBody ->
                    MultipartBody.Part.createFormData("document", request.originalName, progressRequestBody)
                }
    }
}
