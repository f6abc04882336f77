package pl.ixdavia.android.lokalnie.core.webview.data.communication.model

import androidx.annotation.Keep
import util.base.NonInstantiableBase
import json.Json
import json.JsonClass

/**
 * conversationId is required: its adapter rejects a missing key or a JSON null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class OpenChatConversationEvent(
    @Json(name ="conversationId")
    val conversationId: String
) : NonInstantiableBase()
