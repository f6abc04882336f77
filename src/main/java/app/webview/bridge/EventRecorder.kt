package app.webview.bridge

import Eb.e_2
import kotlinx.coroutines.flow.MutableStateFlow

class EventRecorder(
    private val webViewEventBus: WebViewEventDispatcher,
    private val nativeEventBus: NativeEventBus,
) {

    private val loading = MutableStateFlow(false)
    private val paths = ArrayList<e_2>()

    /**
     * As an inner class, every PathRecorder adds to its outer recorder's single paths list.
     */
    inner class PathRecorder {

        fun addPath(path: e_2) {
            paths.add(path)
        }
    }
}
