/*
 * Upload response carrying an id and the URL read from image_url.
 */
package pl.ixdavia.android.lokalnie.core.photos.data.networking.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
internal data class RestPhotoResponse(val id: String, @Json(name = "image_url") val imageUrl: String)
