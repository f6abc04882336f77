package pl.ixdavia.android.lokalnie.core.webview.data.communication.model

import androidx.annotation.Keep
import util.base.NonInstantiableBase
import json.Json
import json.JsonClass

/**
 * Both IDs are required, and the adapter rejects a missing key or a JSON null for either.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PickupPointSelected(
    @Json(name = "pickupPointId")
    val pickupPointId: String,
    @Json(name = "deliveryOptionId")
    val deliveryOptionId: String
) : NonInstantiableBase()
