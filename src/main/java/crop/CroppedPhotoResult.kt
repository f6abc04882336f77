/*
 * Serializable crop result pairing a photo's id and URL with its crop.
 */
package crop

import java.io.Serializable

data class CroppedPhotoResult(
    val photoId: String,
    val photoUrl: String,
    val cropData: CropData
): Serializable
