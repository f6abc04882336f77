/*
 * Sealed set of photo-edit actions, also FlowAction, letting a when cover every case.
 */
package app.photo.edit

import app.core.error.AppError
import app.core.flow.AccountChooserMarker as FlowAction
import crop.CropPhotoData

sealed interface PhotoEditAction : FlowAction {
    object IdleAction : PhotoEditAction
    object NoOpAction : PhotoEditAction
    object ResetAction : PhotoEditAction
    /**
     * A plain class, so each instance is unequal to any other.
     */
    class DoneAction : PhotoEditAction
    data class CropAction(val cropPhotoData: CropPhotoData) : PhotoEditAction
    data class ErrorAction(val error: AppError) : PhotoEditAction
}
