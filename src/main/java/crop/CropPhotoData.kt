/*
 * Serializable bundle of a photo's id, URL, local-origin flag and crop settings.
 */
package crop

import java.io.Serializable

data class CropPhotoData(
    val photoId: String,
    val photoUrl: String,
    val isLocalPhoto: Boolean,
    val cropData: CropData
): Serializable
