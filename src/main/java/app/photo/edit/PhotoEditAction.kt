package app.photo.edit

import app.core.error.AppError
import app.core.flow.FlowAction
import crop.CropPhotoData

/**
 * DoneAction is a plain class, so two instances are never equal, unlike the object actions.
 */
internal sealed interface PhotoEditAction : FlowAction {
    internal object IdleAction : PhotoEditAction
    internal object NoOpAction : PhotoEditAction
    internal object ResetAction : PhotoEditAction
    internal class DoneAction : PhotoEditAction
    internal data class Crop(val cropPhotoData: CropPhotoData) : PhotoEditAction
    internal data class Error(val error: AppError) : PhotoEditAction
}
