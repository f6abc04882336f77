/*
 * Payload for opening a pickup point map: the selected delivery option id, the list of delivery
 * options, and an optional initial point that defaults to null when it is absent.
 */
package pl.ixdavia.android.lokalnie.core.webview.data.communication.model

import androidx.annotation.Keep
import webview.WebViewEventData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OpenPickupPointsMapEvent(
    @Json(name = "selectedDeliveryOptionId")
    val selectedDeliveryOptionId: String,
    @Json(name = "deliveryOptions")
    val deliveryOptions: List<DeliveryOption>,
    @Json(name = "initialPoint")
    val initialPoint: InitialPoint? = null
) : WebViewEventData()
