/*
 * Turns any view state into a crop action for the photo given at construction; the state argument
 * is never read.
 */
package app.photos.sheet

import app.photo.edit.PhotoEditAction
import app.photo.edit.PhotosViewState
import crop.CropData
import crop.CropPhotoData

class CropPhotoEffectReducer(
    private val photoId: String,
    private val photoUrl: String,
    private val cropData: CropData
) : Function1<PhotosViewState, PhotoEditAction> {
    override fun invoke(state: PhotosViewState): PhotoEditAction {
        // The boolean passed to CropPhotoData is always false here.
        val data = CropPhotoData(photoId, photoUrl, false, cropData)
        return PhotoEditAction.CropAction(data)
    }
}
