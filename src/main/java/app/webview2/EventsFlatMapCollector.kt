/*
 * For one reload trigger, emits Loading, then the merged states of both web clients into the
 * upstream collector, with consecutive duplicates dropped.
 */
package app.webview2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class EventsFlatMapCollector(
    private val client: FlowWebViewClient,
) {
    // Each trigger restarts the client state flow, announced by a loading state.
    suspend fun collect(upstream: FlowCollector<WebViewState>, value: Unit) {
        val clientStates = flow<WebViewState> { InitClientCollector(client).run(this) }
            .distinctUntilChanged()
            .flowOn(client.config.main)
            .onStart { StateEventEmitter().run(this) }
        upstream.emitAll(clientStates)
    }
}
