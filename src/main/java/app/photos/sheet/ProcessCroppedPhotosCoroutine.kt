/*
 * Deletes the one file at the cropped result's photo URL through the view model's delete use case,
 * and suspends until that deletion completes.
 */
package app.photos.sheet

import java.util.Collections
import app.core.flow.invoke
import app.core.coroutines.awaitCompletion
import crop.CroppedPhotoResult
import photo.upload.DeletePhotoFilesUseCase

class ProcessCroppedPhotosCoroutine(
    private val viewModel: PhotoViewModel,
    private val cropResult: CroppedPhotoResult
) {
    suspend fun invoke() {
        viewModel.deletePhotoFilesUseCase(
            DeletePhotoFilesUseCase.DeletePhotoFilesParams(photoUrlsForDelete = Collections
                .singletonList(cropResult.photoUrl))
        ).awaitCompletion()
    }
}
