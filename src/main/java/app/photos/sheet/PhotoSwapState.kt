/*
 * State reducer that swaps two photos by index and marks only the photo now at index 0 as main. It
 * then sorts the list with PhotoFilter and flags the state as reordered and no longer processing.
 */
package app.photos.sheet

import app.photo.edit.PhotosViewState
import app.photo.edit.PhotoFilter
import java.util.Collections

class PhotoSwapState(
    val fromIndex: Int,
    val toIndex: Int
) : (PhotosViewState) -> PhotosViewState {

    override fun invoke(state: PhotosViewState): PhotosViewState {
        val photos = state.photoItems.toMutableList()
        // Throws IndexOutOfBoundsException if either index is outside the list. For example,
        // swapping 0 and 2 in [A, B, C] gives [C, B, A], with C marked main.
        Collections.swap(photos, fromIndex, toIndex)
        // after swapping, only the first photo is marked as the main one
        val updatedPhotos = photos.mapIndexed { index, photo -> photo.copy(mainPhoto = index == 0) }
        return state.copy(
            photoItems = updatedPhotos.sortedWith(PhotoFilter),
            photosReordered = true,
            photosProcessing = false
        )
    }
}
