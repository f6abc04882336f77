/*
 * Event payload with one required string, description, typed as a WebViewEventData alongside the
 * other event data classes.
 */
package pl.ixdavia.android.lokalnie.core.webview.data.communication.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import webview.WebViewEventData

@JsonClass(generateAdapter = true)
@Keep
data class OfferFormInitialDescriptionDataEvent(
    @field:Json(name = "description") val description: String,
) : WebViewEventData()
