package pl.ixdavia.android.lokalnie.core.webview.data.communication.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import webview.WebViewEventData

/**
 * The payload of events that carry no data.
 */
@Keep
@JsonClass(generateAdapter = true)
class EmptyWebViewEventData : WebViewEventData()
