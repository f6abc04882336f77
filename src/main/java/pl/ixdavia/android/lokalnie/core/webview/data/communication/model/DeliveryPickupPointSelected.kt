package pl.ixdavia.android.lokalnie.core.webview.data.communication.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * id, partnerPointId, type, name and location have no defaults, so JSON missing any of them fails
 * to parse. The address fields may be absent.
 */
@JsonClass(generateAdapter = true)
@Keep
data class DeliveryPickupPointSelected(
    @JsonName(name = "id")
    val id: String,
    @JsonName(name = "partnerPointId")
    val partnerPointId: String,
    @JsonName(name = "type")
    val type: String,
    @JsonName(name = "name")
    val name: String,
    @JsonName(name = "description")
    val description: String? = null,
    @JsonName(name = "streetAddress")
    val streetAddress: String? = null,
    @JsonName(name = "postalCode")
    val postalCode: String? = null,
    @JsonName(name = "city")
    val city: String? = null,
    @JsonName(name = "location")
    val location: Location
)
