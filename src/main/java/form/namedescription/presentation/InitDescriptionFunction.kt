/*
 * Posts the event it was built with to the editor fragment's event bus; each call posts that same
 * event again.
 */
package form.namedescription.presentation

import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.WebViewEvent

class InitDescriptionFunction(private val fragment: WebViewDescriptionEditorFragment,
                              private val event: WebViewEvent) {
    suspend operator fun invoke() {
        fragment.webViewEventBus.postMessage(event)
    }
}
