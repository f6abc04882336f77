package app.webview.bridge

import kotlinx.coroutines.flow.MutableStateFlow

class EventRecorder(
    private val webViewEventBus: WebViewEventDispatcher,
    private val nativeEventBus: NativeEventBus,
) {

    /** The bus the web view client exposes to the page as lokalnieMobileApp. */
    val nativeBus: NativeEventBus
        get() = nativeEventBus

    val loading = MutableStateFlow(false)
    val paths = ArrayList<Regex>()

    /**
     * As an inner class, every PathRecorder adds to its outer recorder's single paths list.
     */
    inner class PathRecorder {

        fun addPath(path: Regex) {
            paths.add(path)
        }

        /** The bus that posts to the page once its native API is initialized (loading). */
        fun build(): FlowWebViewEventBus = FlowWebViewEventBus(webViewEventBus, nativeEventBus, loading)
    }
}
