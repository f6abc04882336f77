/*
 * Holds an uploaded photo's id and its image_url, read into imageUrl.
 */
package pl.ixdavia.android.lokalnie.form.step.stepcomponents.photos.data.networking.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class RestPhotoResponse(
  val id: String,
  @field:Json(name = "image_url") val imageUrl: String
)
