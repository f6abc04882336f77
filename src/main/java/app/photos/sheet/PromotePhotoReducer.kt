package app.photos.sheet

import app.photo.edit.PhotosViewState

class PromotePhotoReducer(
    private val photoId: String
) : Function1<PhotosViewState, PhotosViewState> {
    override fun invoke(state: PhotosViewState): PhotosViewState {
        // Removes the photo whose id matches; an unknown id returns the list unchanged.
        val itemList = state.photoItems
        val item = itemList.find { it.id == photoId }
        val updatedItems = if(item != null) {
            // minus drops only the first item equal to the one found.
            val postItems = itemList.minus(item)
            // When the main photo is removed, the first remaining photo becomes the main one
            postItems.mapIndexed { index, photo ->
                if (item.mainPhoto && index == 0) photo.copy(mainPhoto = true) else photo
            }
        } else itemList
        return state.copy(photoItems = updatedItems)
    }
}
