/*
 * Handles a batch of picked photo URLs. A lone photo is sent to cropping as an effect. Several
 * photos are merged into the view state, and a HandlePhotoAction is dispatched for each item that
 * fillWithUuidItems returns. After that, the files at all the picked URLs are deleted, and the
 * call suspends until the deletion finishes.
 */
package app.photos.sheet

import androidx.lifecycle.viewModelScope
import app.core.flow.invoke
import app.photo.edit.PhotoEditAction
import app.core.coroutines.awaitCompletion
import crop.CropData
import crop.CropPhotoData
import java.util.UUID
import photo.upload.DeletePhotoFilesUseCase

class ProcessStandardPhotosCoroutine(
    private val photoUrls: List<String>,
    private val viewModel: PhotoViewModel
) {
    suspend fun invoke() {
        // An empty list returns here, with no effect, no state change and no deletion.
        if (photoUrls.isEmpty()) return

        // A single photo goes to cropping; several are added and handled at once
        if (photoUrls.size == 1) {
            viewModel.setEffect {

                // The crop gets a fresh random id, is marked local and starts from a default
                // CropData. The picked file is not deleted on this path.
                PhotoEditAction.CropAction(
                    cropPhotoData = CropPhotoData(
                        photoId = UUID.randomUUID().toString(),
                        photoUrl = photoUrls.first(),
                        isLocalPhoto = true,
                        cropData = CropData()
                    )
                )
            }
        } else {
            viewModel.setState {

                // photoItems and maxPhotoItems are read from the current state, because this block
                // runs with the state as its receiver.
                val newPhotos = fillWithUuidItems(
                    photoItems = photoItems,
                    newUrls = photoUrls,
                    maxCount = maxPhotoItems
                )


                // These dispatches are issued inside the state-update block, before the copied
                // state is returned.
                newPhotos.forEach { photo ->
                    viewModel.dispatch(
                        coroutineScope = viewModel.viewModelScope, block = HandlePhotoAction(
                            photoViewModel = viewModel,
                            photo = photo
                        )
                    )
                }

                copy(photoItems = newPhotos)
            }
            // Deletion covers every picked URL and starts only after setState has been called.
            viewModel.deletePhotoFilesUseCase(
                DeletePhotoFilesUseCase.DeletePhotoFilesParams(photoUrlsForDelete = photoUrls)
            ).awaitCompletion()
        }
    }
}
