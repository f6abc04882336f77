/*
 * Emits the held event into the producer's flow when run.
 */
package app.webview2

class WebViewStateEventEmitter(
    private val producer: FlowWebViewStateProducer,
    private val event: WebViewState,
) {
    suspend fun run() {
        producer.flow.emit(value = event)
    }
}
