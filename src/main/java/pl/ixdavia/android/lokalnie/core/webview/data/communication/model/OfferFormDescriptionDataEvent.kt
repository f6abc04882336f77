/*
 * Event payload holding two required strings, text and html, typed as a WebViewEventData so it can
 * travel with other event data.
 */
package pl.ixdavia.android.lokalnie.core.webview.data.communication.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import webview.WebViewEventData

@JsonClass(generateAdapter = true)
@Keep
data class OfferFormDescriptionDataEvent(
    @field:Json(name = "text") val text: String,
    @field:Json(name = "html") val html: String,
) : WebViewEventData()
