package pl.ixdavia.android.lokalnie.core.webview.data.communication.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName
import webview.WebViewEventData as CommunicationEvent

/**
 * sellerId and deliveryOptionId are required. When initialPoint is absent from the JSON, it is
 * null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class OpenDeliveryPickupPointMapEvent(
    @JsonName(name = "sellerId")
    val sellerId: String,
    @JsonName(name = "deliveryOptionId")
    val deliveryOptionId: String,
    @JsonName(name = "initialPoint")
    val initialPoint: InitialPoint? = null
) : CommunicationEvent()
