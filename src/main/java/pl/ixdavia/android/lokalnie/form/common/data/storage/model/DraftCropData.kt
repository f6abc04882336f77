/*
 * Stores a crop rectangle's four edges plus the original image size; every field must be given,
 * since none has a default.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage.model

import androidx.annotation.Keep

@Keep
data class DraftCropData(
        val left: Int,
        val top: Int,
        val right: Int,
        val bottom: Int,
        val originalWidth: Int,
        val originalHeight: Int,
)
