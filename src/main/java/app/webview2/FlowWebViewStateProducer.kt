package app.webview2

import app.state.StateEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The chrome client's state sender: each event is emitted from its own coroutine of the screen's
 * scope, so the WebView callback returns at once.
 */
class FlowWebViewStateProducer(scope: CoroutineScope) : StateEmitter<WebViewState>(scope) {
    fun onWebViewStateEvent(event: WebViewState) {
        scope.launch { WebViewStateEventEmitter(this@FlowWebViewStateProducer, event).run() }
    }
}
