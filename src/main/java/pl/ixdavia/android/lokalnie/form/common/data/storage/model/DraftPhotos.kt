/*
 * Groups photo entries with an optional error message; validity depends only on having photos.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage.model

import androidx.annotation.Keep

@Keep
data class DraftPhotos(
    val photos: List<DraftPhoto> = emptyList(),
    val errorMessage: String? = null
) {
    val isValid get() = photos.isNotEmpty()
}
