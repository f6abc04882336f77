/*
 * Forwards real upload progress into the channel until the ProgressHandler's own step runnable
 * takes over.
 */
package app.documents2

import app.core.error.AppError
import app.core.result.Result
import app.documents3.DocumentUploadResponse
import app.photos.crop.ProgressHandler
import crop.IndexedItem
import kotlinx.coroutines.channels.ProducerScope

class ProgressThrottle(private val view: ProgressHandler, private val repository: DocumentsRepositoryImpl, private val continuation: ProducerScope<Result<AppError, IndexedItem<DocumentUploadResponse>>>) : (Int) -> Unit {

    override operator fun invoke(progress: Int) {
        // takeUnless skips everything while the handler is running. For example, 50 is sent, and
        // 75 is sent and posts the runnable after 100 ms with running set. A later 80 is then
        // dropped.
        view.takeUnless(ProgressHandler::running)?.apply {
            continuation.safeSend(Result.Right(IndexedItem(null, progress)))
            // from 70% on, further progress is driven by the handler's step runnable
            if (progress >= 70) {
                postDelayed(stepRunnable, 100)
                running = true
            }
        }
    }
}
