/*
 * Puts a cropped photo into the photo list and reprocesses every listed photo. The returned state
 * carries the updated list at once. Coroutines launched on the view model, one per photo, later
 * merge each processing result through setState and raise any error as an effect.
 */
package app.photos.sheet

import androidx.lifecycle.viewModelScope
import app.core.flow.asFlow
import app.photo.edit.PhotosViewState
import crop.CroppedPhotoResult
import crop.RawPhoto
import app.photo.edit.PhotoEditAction
import photo.upload.HandleLocalPhotoUseCase.HandleLocalPhotoParams

class ReplaceCroppedPhotoReducer(
    private val croppedPhoto: CroppedPhotoResult,
    private val viewModel: PhotoViewModel
) : Function1<PhotosViewState, PhotosViewState> {
    override fun invoke(state: PhotosViewState): PhotosViewState {
        val itemList = state.photoItems
        val photo = RawPhoto(
            id = croppedPhoto.photoId,
            localPhotoUrl = croppedPhoto.photoUrl,
            cropData = croppedPhoto.cropData
        )
        val containsPhoto = itemList.any { it.id == photo.id }
        // A known id keeps its item and swaps only its crop data; an unknown id is appended as a
        // raw photo.
        val finalList = if(containsPhoto) {
            itemList.map {
                if(it.id == photo.id) it.copy(cropData = photo.cropData)
                else it
            }
        } else {
            itemList.plus(photo)
        }

        // Every item in the list is reprocessed, not just the cropped one.
        finalList.forEach { itemToMap ->
            viewModel.dispatch(viewModel.viewModelScope) {
                viewModel.photoProcessor.asFlow(HandleLocalPhotoParams(itemToMap, state.photoQuality))
                    .collect {
                        // A failed result gives null, which is still passed to
                        // replaceContentPhotos.
                        val processedPhoto = it.getOrNull()
                        viewModel.setState {
                            copy(
                                photoItems = photoItems.replaceContentPhotos(processedPhoto)
                            )
                        }
                        processedPhoto?.error?.let {

                            viewModel.setEffect {
                                PhotoEditAction.ErrorAction(it)
                            }

                        }
                    }
            }
        }

        return state.copy(photoItems = finalList)
    }
}
