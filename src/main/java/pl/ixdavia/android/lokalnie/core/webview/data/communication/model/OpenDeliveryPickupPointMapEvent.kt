/*
 * Web view event asking to open the pickup point map for a seller and delivery option;
 * initialPoint is optional and null when absent.
 */
package pl.ixdavia.android.lokalnie.core.webview.data.communication.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import webview.WebViewEventData as CommunicationEvent

@JsonClass(generateAdapter = true)
@Keep
data class OpenDeliveryPickupPointMapEvent(
    @Json(name = "sellerId")
    val sellerId: String,
    @Json(name = "deliveryOptionId")
    val deliveryOptionId: String,
    @Json(name = "initialPoint")
    val initialPoint: InitialPoint? = null
) : CommunicationEvent()
