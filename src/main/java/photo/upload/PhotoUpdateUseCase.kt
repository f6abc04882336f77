/*
 * Decides what to do with one local photo from its upload state. A photo that is already uploaded,
 * has no error and has progress 0 gets its current crop geometry sent to the repository. A photo
 * that is not yet uploaded, in the same clean state, is handed to UploadPhotoUseCase, and the
 * result stream is wrapped in PhotoUploadFlow. In both cases the result is copies of the RawPhoto
 * with an error, an upload URL or upload details filled in. quality is used only in the upload
 * path.
 */
package photo.upload

import app.core.flow.SingleUseCase
import app.core.result.Result
import crop.RawPhoto
import app.photos.crop.PhotosRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

class HandleLocalPhotoUseCase(
    private val uploadUseCase: UploadPhotoUseCase,
    private val photoService: PhotosRepositoryImpl
) : SingleUseCase<HandleLocalPhotoUseCase.HandleLocalPhotoParams, RawPhoto>() {

    data class HandleLocalPhotoParams(val rawPhoto: RawPhoto, val quality: Int)

    // Already uploaded photos get their crop updated, new ones are uploaded, others emit nothing.
    override fun execute(parameters: HandleLocalPhotoParams): Flow<RawPhoto> =
            parameters
                    .run {
                        with(rawPhoto) {
                            when {
                                // The flow builder is cold, so nothing checks the crop or calls
                                // updatePhoto until a collector starts collecting.
                                uploadedImageId != null && error == null && progress == 0 -> flow<RawPhoto> {
                                    // The local name shadows the photo's property only after this
                                    // line, so the initializer reads rawPhoto.cropData. A null or
                                    // empty geometry throws, and the exception reaches the
                                    // collector.
                                    val cropData =
                                            cropData.toGeometry().takeUnless { it.isNullOrEmpty() } ?: throw IllegalStateException("Crop ops could not be null while updating photo")
                                    // The branch condition already checked the id for null. The
                                    // elvis only turns it into a non-null argument. A failure sets
                                    // error, and a success replaces the URL, while every other
                                    // field is kept.
                                    emit(when (val response = photoService.updatePhoto(uploadedImageId ?: throw IllegalStateException("Uploaded image id could not be null while updating photo"), cropData)) {
                                        is Result.Failure    -> copy(error = response.error)
                                        is Result.Right      -> copy(uploadedImageUrl = response.value.imageUrl)
                                    })
                                }
                                // The upload stream is created here but only starts when the
                                // returned PhotoUploadFlow is collected.
                                uploadedImageId == null && error == null && progress == 0 -> PhotoUploadFlow(
                                        upstream = uploadUseCase.execute(UploadPhotoUseCase.Params(rawPhoto, quality)), photo = rawPhoto)
                                else                                                      -> emptyFlow()
                            }
                        }
                    }

}
