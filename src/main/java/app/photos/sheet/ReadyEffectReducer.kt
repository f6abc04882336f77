/*
 * Maps every view state to a new DoneAction, ignoring the state.
 */
package app.photos.sheet

import app.photo.edit.PhotoEditAction
import app.photo.edit.PhotosViewState

object ReadyEffectReducer : Function1<PhotosViewState, PhotoEditAction> {
    override fun invoke(state: PhotosViewState): PhotoEditAction = PhotoEditAction.DoneAction()
}
