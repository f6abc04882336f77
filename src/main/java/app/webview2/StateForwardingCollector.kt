/*
 * Forwards each value downstream cast to WebViewState; any other type throws ClassCastException.
 */
package app.webview2

import kotlinx.coroutines.flow.FlowCollector

class StateForwardingCollector(
    private val downstream: FlowCollector<WebViewState>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        downstream.emit(value as WebViewState)
    }
}
