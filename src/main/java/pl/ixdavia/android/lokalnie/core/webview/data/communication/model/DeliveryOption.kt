/*
 * Delivery choice decoded from JSON keys of the same names; prices are whole cents as Int, and
 * only previousPriceCents may be absent.
 */
package pl.ixdavia.android.lokalnie.core.webview.data.communication.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DeliveryOption(
    @field:Json(name = "id") val id: String,
    @field:Json(name = "name") val name: String,
    @field:Json(name = "priceCents") val priceCents: Int,
    @field:Json(name = "previousPriceCents") val previousPriceCents: Int?,
    @field:Json(name = "isSmartAllowed") val isSmartAllowed: Boolean,
)
