/*
 * Bridges page JavaScript to Kotlin: Moshi parses each JSON string passed to postMessage into a
 * WebViewEvent, and a coroutine in the assisted lifecycle scope emits it on events.
 */
package app.webview.bridge

import androidx.lifecycle.LifecycleCoroutineScope
import android.webkit.JavascriptInterface
import com.squareup.moshi.Moshi
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.WebViewEvent
import java.io.IOException

/**
 * Receives events posted by the WebView's JavaScript and republishes them as [WebViewEvent]s.
 */
class NativeEventBus @AssistedInject constructor(
    private val moshi: Moshi,
    @Assisted
    private val scope: LifecycleCoroutineScope,
) {

    @AssistedFactory
    interface NativeEventBusFactory {

        fun create(scope: LifecycleCoroutineScope): NativeEventBus
    }

    /**
     * With no replay, only collectors subscribed at emission time see an event, and one extra slot
     * buffers it for a slow collector.
     */
    private val eventFlow = MutableSharedFlow<WebViewEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<WebViewEvent> = eventFlow.asSharedFlow()

    @JavascriptInterface
    @Throws(IOException::class)
    fun postMessage(event: String) {
        // A literal JSON null fails requireNotNull, and malformed JSON throws from fromJson.
        val webViewEvent = requireNotNull(
            moshi.adapter(WebViewEvent::class.java)
                .fromJson(event)
        )

        // A coroutine is needed because emit suspends and this method does not.
        scope.launch {
            eventFlow.emit(webViewEvent)
        }
    }
}
