/*
 * Emits a single Loading state into the given collector.
 */
package app.webview2

import kotlinx.coroutines.flow.FlowCollector

class StateEventEmitter {
    suspend fun run(flow: FlowCollector<WebViewState>) {
        flow.emit(WebViewState.Loading)
    }
}
