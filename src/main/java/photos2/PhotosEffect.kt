/*
 * Defines one-off effects, either opening a gallery image or announcing the changed photo list.
 */
package photos2

import app.core.flow.AccountChooserMarker
import crop.RawPhoto

sealed class PhotosEffect: AccountChooserMarker {
    data class NavigateToGallery(
        val imageUrl: String,
    ) : PhotosEffect()

    data class OnUploadedPhotoChanged(
        val photos: List<RawPhoto>
    ) : PhotosEffect()
}
