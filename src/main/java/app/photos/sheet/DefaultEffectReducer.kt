/*
 * Maps every view state to the idle action, ignoring the state.
 */
package app.photos.sheet

import app.photo.edit.PhotoEditAction
import app.photo.edit.PhotosViewState

object DefaultEffectReducer : Function1<PhotosViewState, PhotoEditAction> {
    override fun invoke(state: PhotosViewState): PhotoEditAction = PhotoEditAction.IdleAction
}
