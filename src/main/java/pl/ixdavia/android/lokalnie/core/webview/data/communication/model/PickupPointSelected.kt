/*
 * Payload reporting the chosen pickup point and its delivery option. Both ids are required strings
 * with JSON keys of the same names.
 */
package pl.ixdavia.android.lokalnie.core.webview.data.communication.model

import androidx.annotation.Keep
import webview.WebViewEventData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PickupPointSelected(
    @Json(name = "pickupPointId")
    val pickupPointId: String,
    @Json(name = "deliveryOptionId")
    val deliveryOptionId: String
) : WebViewEventData()
