/*
 * Wraps a selected pickup point as a web view communication event, read from the required
 * deliveryPickupPoint key.
 */
package pl.ixdavia.android.lokalnie.core.webview.data.communication.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import webview.WebViewEventData as CommunicationEvent

@JsonClass(generateAdapter = true)
@Keep
data class DeliveryPickupPointSelectedData(
    @Json(name = "deliveryPickupPoint")
    val deliveryPickupPoint: DeliveryPickupPointSelected
) : CommunicationEvent()
