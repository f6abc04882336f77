/*
 * Maps any photos view state to the reset action. The state's contents are never read.
 */
package app.photos.sheet

import app.photo.edit.PhotoEditAction
import app.photo.edit.PhotosViewState

object DefaultEffectAction : (PhotosViewState) -> PhotoEditAction {

    override fun invoke(state: PhotosViewState): PhotoEditAction {
        return PhotoEditAction.ResetAction
    }
}
