/*
 * Payload that names a chat conversation by its id, read from and written to the JSON key
 * conversationId.
 */
package pl.ixdavia.android.lokalnie.core.webview.data.communication.model

import androidx.annotation.Keep
import webview.WebViewEventData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OpenChatConversationEvent(
    @Json(name ="conversationId")
    val conversationId: String
) : WebViewEventData()
