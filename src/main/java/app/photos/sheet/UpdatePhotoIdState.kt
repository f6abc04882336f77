/*
 * Flags only the item with the given id as the main photo and moves it to the front of the list.
 */
package app.photos.sheet

import app.photo.edit.PhotosViewState

class UpdatePhotoIdState(
    private val photoId: String
) : (PhotosViewState) -> PhotosViewState {
    override fun invoke(state: PhotosViewState): PhotosViewState {
        val updatedPhotos = state.photoItems.map { item ->
            item.copy(mainPhoto = item.id == photoId)
        }

        return state.copy(
            photoItems = updatedPhotos.sortedWith { a, b ->
                when {
                    a.mainPhoto && !b.mainPhoto -> -1
                    !a.mainPhoto && b.mainPhoto -> 1
                    else -> 0
                }
            }
        )
    }
}
