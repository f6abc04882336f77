/*
 * Moshi-decoded pickup point: fields that are non-null and have no default must be in the JSON, or
 * the generated adapter fails, while the four nullable fields become null when absent.
 */
package pl.ixdavia.android.lokalnie.core.webview.data.communication.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
@Keep
data class DeliveryPickupPointSelected(
    @Json(name = "id")
    val id: String,
    @Json(name = "partnerPointId")
    val partnerPointId: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "streetAddress")
    val streetAddress: String? = null,
    @Json(name = "postalCode")
    val postalCode: String? = null,
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "location")
    val location: Location
)
