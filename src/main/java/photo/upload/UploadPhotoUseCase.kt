package photo.upload

import Jb.Q_2
import Vo.AnalyticsSink
import app.core.flow.SingleUseCase
import app.core.result.Result
import app.photos.crop.PhotosRepositoryImpl
import crop.IndexedItem
import crop.RawPhoto
import kotlinx.coroutines.flow.Flow
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import sp.AnalyticsType
import java.io.File

class UploadPhotoUseCase(
        private val photoRepository: PhotosRepositoryImpl,
        private val analyticsTracker: AnalyticsSink
) : SingleUseCase<UploadPhotoUseCase.Params, Result<IndexedItem>>() {

    data class Params(val photo: RawPhoto, val quality: Int)

    override fun execute(parameters: Params): Flow<Result<IndexedItem>> = parameters.run {
        /**
         * localPhotoUrl is used as a local file path here.
         */
        val file = File(photo.localPhotoUrl)
        val upload = photoRepository.uploadPhoto(file, photo.cropData, quality)
        /**
         * Each failure is tracked with its localizedMessage, the local path, quality as text and a
         * fixed code of -1.
         */
        Q_2(upload,
            { trackError(it.localizedMessage,
                         hashMapOf("url" to photo.localPhotoUrl, "quality" to "$quality", "code" to -1)) }

        )
    }

    /**
     * The description becomes the action name, and the event is marked for every analytics type.
     */
    fun trackError(description: String, customParams: Map<String, Any>) = AnalyticsEvent.createHit(
            action = AnalyticsEvent.Action.OTHER.value,
            actionType = "upload_photo_use_case_error",
            actionName = description,
            format = null,
            customParams = customParams
    ).withSupportedTypes(listOf(AnalyticsType.ALL)).let {
        analyticsTracker.track(it)
    }
}
