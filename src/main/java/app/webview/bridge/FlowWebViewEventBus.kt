package app.webview.bridge

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.WebViewEvent

class FlowWebViewEventBus(
    private val webViewEventBus: WebViewEventDispatcher,
    val nativeEventBus: NativeEventBus,
    private val readiness: StateFlow<Boolean>,
) {
    // Waits until the WebView reports it is ready, then hands the event over to it.
    suspend fun postMessage(event: WebViewEvent) {
        // Suspends until readiness is true, and take(1) stops collecting after that first true
        // value, so each call dispatches its event exactly once.
        readiness.filter { it }.take(1).collect {
            webViewEventBus.dispatch(event = event)
        }
    }
}
