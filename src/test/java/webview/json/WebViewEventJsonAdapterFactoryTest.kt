/*
 * Decodes JSON into WebViewEvent through a Moshi instance whose only custom factory is
 * WebViewEventJsonAdapterFactory. The tests check which payload class each type yields and which
 * inputs are rejected.
 */
package webview.json

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.EmptyWebViewEventData
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.OpenChatConversationEvent
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.WebViewEvent
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.WebViewEventsTypes

/**
 * The web pages post bridge events as {"type": ..., "data": ...}; the type names the payload class.
 */
class WebViewEventJsonAdapterFactoryTest {

    private val adapter = Moshi.Builder().add(WebViewEventJsonAdapterFactory()).build().adapter(WebViewEvent::class.java)

    @Test
    fun `the type picks the payload, whatever order the keys come in`() {
        // Here data precedes type, so the adapter must not rely on type coming first.
        val open = adapter.fromJson("""{"data":{"conversationId":"c1"},"type":"openChatConversation"}""")!!
        assertEquals(WebViewEventsTypes.OPEN_CHAT_CONVERSATION, open.type)
        assertEquals(OpenChatConversationEvent("c1"), open.data)

        // closeChatConversation yields EmptyWebViewEventData whatever fields data carries.
        val close = adapter.fromJson("""{"type":"closeChatConversation","data":{"anything":1}}""")!!
        assertTrue(close.data is EmptyWebViewEventData)
    }

    @Test
    fun `an unknown type or a payload without its required field fails`() {
        assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"type":"somethingElse","data":{}}""")
        }
        assertThrows(JsonDataException::class.java) {
            // openChatConversation whose data lacks conversationId is rejected rather than
            // decoded.
            adapter.fromJson("""{"type":"openChatConversation","data":{}}""")
        }
    }
}
