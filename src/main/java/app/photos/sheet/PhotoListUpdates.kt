package app.photos.sheet

import androidx.lifecycle.viewModelScope
import app.core.flow.asFlow
import app.photo.edit.PhotoEditAction
import app.photo.edit.PhotosViewState
import crop.RawPhoto
import java.util.UUID
import photo.upload.HandleLocalPhotoUseCase.HandleLocalPhotoParams

/**
 * Uploads (or re-crops) one photo: each processed copy replaces the photo of the same id in the state, and a copy
 * carrying an error also raises an error effect (the same steps ReplaceCroppedPhotoReducer runs for every photo).
 */
class HandlePhotoAction(
    private val photoViewModel: PhotoViewModel,
    private val photo: RawPhoto
) : suspend (PhotosViewState) -> Unit {
    override suspend fun invoke(state: PhotosViewState) {
        photoViewModel.photoProcessor.asFlow(HandleLocalPhotoParams(photo, state.photoQuality)).collect {
            val processedPhoto = it.getOrNull()
            photoViewModel.setState { copy(photoItems = photoItems.replaceContentPhotos(processedPhoto)) }
            processedPhoto?.error?.let { error -> photoViewModel.setEffect { PhotoEditAction.ErrorAction(error) } }
        }
    }
}

/** The photo of the same id replaced by the given one; null leaves the list as it is. */
internal fun List<RawPhoto>.replaceContentPhotos(photo: RawPhoto?): List<RawPhoto> =
    if (photo == null) this else map { if (it.id == photo.id) photo else it }

/** The photos followed by a new photo (fresh id) for each url, at most maxCount in all. */
internal fun fillWithUuidItems(photoItems: List<RawPhoto>, newUrls: List<String>, maxCount: Int): List<RawPhoto> =
    (photoItems + newUrls.map { RawPhoto(id = UUID.randomUUID().toString(), localPhotoUrl = it) }).take(maxCount)
