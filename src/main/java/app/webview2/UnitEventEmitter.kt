/*
 * Emits one Unit into the collector; FlowWebViewClient uses it to start states.
 */
package app.webview2

import kotlinx.coroutines.flow.FlowCollector

class UnitEventEmitter {
    suspend fun run(flow: FlowCollector<Unit>) {
        flow.emit(Unit)
    }
}
