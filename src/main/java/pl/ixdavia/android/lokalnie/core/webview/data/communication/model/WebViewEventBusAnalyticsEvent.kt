/*
 * Analytics payload: event, label, action and category may each be null. customParams must be
 * present as a map of arbitrary values, each read from its matching JSON key.
 */
package pl.ixdavia.android.lokalnie.core.webview.data.communication.model

import androidx.annotation.Keep
import webview.WebViewEventData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class WebViewEventBusAnalyticsEvent(
    @Json(name = "event")
    val event: String?,
    @Json(name = "label")
    val label: String?,
    @Json(name = "action")
    val action: String?,
    @Json(name = "category")
    val category: String?,
    @Json(name = "customParams")
    val customParams: Map<String, Any>
) : WebViewEventData()
