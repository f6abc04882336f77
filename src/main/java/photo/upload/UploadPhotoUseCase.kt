/*
 * Starts uploading the file at the photo's local path, using its crop data and the requested
 * quality, and returns the repository's result stream. Every element passes through onEach
 * unchanged. Only Failure elements also cause an analytics hit through trackError, which tags the
 * event with the action OTHER, a fixed category and every TrackerType.
 */
package photo.upload

import tracking.AnalyticsSink
import app.core.error.AppError
import crop.PhotoData
import kotlinx.coroutines.flow.onEach
import app.core.flow.SingleUseCase
import app.core.result.Result
import app.photos.crop.PhotosRepositoryImpl
import crop.IndexedItem
import crop.RawPhoto
import kotlinx.coroutines.flow.Flow
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import trackertype.TrackerType
import java.io.File

class UploadPhotoUseCase(
        private val photoRepository: PhotosRepositoryImpl,
        private val analyticsTracker: AnalyticsSink
) : SingleUseCase<UploadPhotoUseCase.Params, Result<AppError, IndexedItem<PhotoData>>>() {

    data class Params(val photo: RawPhoto, val quality: Int)

    override fun execute(parameters: Params): Flow<Result<AppError, IndexedItem<PhotoData>>> = parameters.run {
        /**
         * The File is only built from the path here, and nothing in this method checks that it
         * exists.
         */
        val file = File(photo.localPhotoUrl)
        val upload = photoRepository.uploadPhoto(file, photo.cropData, quality)
        /**
         * Each failure is tracked with its error text, the local path, quality as text and a
         * fixed code of -1.
         */
        upload.onEach {
            // Tracking runs once for each failure element, at the moment it is collected. Success
            // and progress elements send no event.
            if (it is Result.Failure) trackError(it.error.toString(),
                         hashMapOf("url" to photo.localPhotoUrl, "quality" to "$quality", "code" to -1)) }
    }

    /**
     * The description becomes the event label, and the value is left null. Since this is public,
     * callers can also report errors directly.
     */
    fun trackError(description: String, customParams: Map<String, Any>) = AnalyticsEvent.createHit(
            action = AnalyticsEvent.Action.OTHER.value,
            category = "upload_photo_use_case_error",
            label = description,
            value = null,
            customParameters = customParams
    ).withSupportedTypes(TrackerType.values().toList()).let {
        analyticsTracker.track(it)
    }
}
