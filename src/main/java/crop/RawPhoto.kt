/*
 * Tracks one local photo's upload state: crop, progress, main-photo flag, upload results and any
 * error.
 */
package crop

import app.core.error.AppError

data class RawPhoto(
    val id: String,
    val localPhotoUrl: String,
    val cropData: CropData = CropData(),
    val progress: Int = 0,
    val mainPhoto: Boolean = false,
    val uploadedImageId: String? = null,
    val uploadedImageUrl: String? = null,
    val error: AppError? = null,
) {

    /**
     * True only when both the uploaded id and URL are set.
     */
    fun isUploaded() = uploadedImageId != null && uploadedImageUrl != null

}
