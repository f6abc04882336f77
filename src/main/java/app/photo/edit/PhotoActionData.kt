/*
 * Serializable bundle of one photo's id, URL, flags and crop settings.
 */
package app.photo.edit

import crop.CropData
import java.io.Serializable

data class PhotoActionData(
    val id: String,
    val originalUrl: String,
    val mainPhoto: Boolean,
    val canRetry: Boolean,
    val cropData: CropData
) : Serializable
