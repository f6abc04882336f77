/*
 * Moshi-parsed model of a named regional icon with its slug, a centre given by lat and lng, and a
 * radius, mapping snake_case JSON keys to Kotlin names.
 */
package pl.ixdavia.android.lokalnie.homepage.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RegionalIcon(
    @Json(
        name = "name"
    )
    val name: String,
    @Json(
        name = "icon_slug"
    )
    val iconSlug: String,
    @Json(
        name = "lat"
    )
    val lat: Double,
    @Json(
        name = "lng"
    )
    val lng: Double,
    @Json(
        name = "radius"
    )
    val radius: Long
)
