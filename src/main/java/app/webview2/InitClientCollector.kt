package app.webview2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.merge

class InitClientCollector(
    private val client: FlowWebViewClient,
) {
    // Emits the initial state, then forwards the states of both web clients.
    suspend fun run(collector: FlowCollector<WebViewState>) {
        collector.emit(WebViewState.Idle)
        merge(
            client.webViewClient.stateEmitter.state,
            client.chromeClient.stateSender.state,
        ).collect(StateForwardingCollector(collector))
    }
}
