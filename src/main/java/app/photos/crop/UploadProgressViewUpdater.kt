/*
 * Forwards upload progress to reportProgress while running is false. At 70 or more, it posts the
 * ProgressHandler's stepRunnable after 100 ms and sets running, which stops further direct
 * reports.
 */
package app.photos.crop

import app.core.error.AppError
import app.core.result.Result
import crop.IndexedItem
import crop.PhotoData
import kotlinx.coroutines.channels.ProducerScope

class UploadProgressViewUpdater(
    private val view: ProgressHandler,
    private val repository: PhotosRepositoryImpl,
    private val channel: ProducerScope<Result<AppError, IndexedItem<PhotoData>>>,
) : (Int) -> Unit {
    override fun invoke(oi: Int) {
        if (!view.running) {
            repository.reportProgress(channel, oi)
            if (oi >= 70) {
                view.postDelayed(view.stepRunnable, 100)
                view.running = true
            }
        }
    }
}
