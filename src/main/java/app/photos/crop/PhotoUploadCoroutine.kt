/*
 * Crops the file, then uploads it while sending results into the caller's channel. A failed crop
 * sends one failure. Otherwise it sends 0, then byte progress during the upload, then either the
 * uploaded photo at 100 or a failure. The ProgressHandler is stopped by removing its callbacks and
 * clearing running before the final item, and each path that sends a final item then closes the
 * channel.
 */
package app.photos.crop

import app.core.error.AppError
import app.core.error.toAppError
import app.core.result.Result
import app.photo2.PhotoCropFailure
import crop.CropData
import crop.IndexedItem
import crop.PhotoData
import kotlinx.coroutines.channels.ProducerScope
import java.io.File

suspend fun PhotosRepositoryImpl.photoUploadCoroutine(
    file: File,
    cropData: CropData,
    extension: Int,
    channel: ProducerScope<Result<AppError, IndexedItem<PhotoData>>>,
) {
    val result = cropPhoto(file, cropData, extension)
    val croppedFile = result.getOrNull()
    // getOrNull is null only for a failed crop, so exceptionOrNull holds its cause here.
    if (croppedFile == null) {
        channel.trySend(
            Result.Failure(
                PhotoCropFailure(
                    result.exceptionOrNull(),
                ),
            )
        )
        channel.close()
        return
    }
    if (!channel.isClosedForSend) {
        channel.trySend(Result.Right(IndexedItem<PhotoData>(null, 0)))
    }
    // Values passed to this callback are cast to Int and sent as progress through reportProgress.
    val view = ProgressHandler {
        reportProgress(channel, it as Int)
    }
    try {
        val response = photoUploadService.uploadPhoto(createPhotoPart(croppedFile, channel, view))
        view.removeCallbacks(view.stepRunnable)
        view.running = false
        if (!channel.isClosedForSend) {
            channel.trySend(Result.Right(IndexedItem(PhotoData(response.id, response.imageUrl), 100)))
            channel.close()
        }
    } catch (e: Throwable) {
        view.removeCallbacks(view.stepRunnable)
        view.running = false
        if (!channel.isClosedForSend) {
            channel.trySend(Result.Failure(e.toAppError()))
            channel.close()
        }
    }
}
