/*
 * Holds one photo's source URL, crop settings, main-photo flag, upload result and failure flag.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage.model

import androidx.annotation.Keep

@Keep
data class DraftPhoto(
    val id: String,
    val originalUrl: String,
    val cropData: DraftCropData,
    val mainPhoto: Boolean,
    val uploadedImageId: String?,
    val uploadedImageUrl: String?,
    val failed: Boolean
)
