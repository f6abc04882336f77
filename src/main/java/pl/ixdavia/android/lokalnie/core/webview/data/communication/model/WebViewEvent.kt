/*
 * Pairs an event type with an optional payload typed as the WebViewEventData base.
 */
package pl.ixdavia.android.lokalnie.core.webview.data.communication.model

import androidx.annotation.Keep
import webview.WebViewEventData
import com.squareup.moshi.Json

@Keep
data class WebViewEvent(
    @Json(name = "type")
    val type: WebViewEventsTypes,
    @Json(name = "data")
    val data: WebViewEventData?
)
