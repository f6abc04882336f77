package app.webview.session

import contract.FormWebChromeEvent
import contract.SessionAwareWebViewState
import app.webview2.WebViewState

/**
 * Effect that passes on the url of a loaded resource.
 */
class ForwardEffect(
    private val event: WebViewState.OnLoadResource
) : (SessionAwareWebViewState) -> FormWebChromeEvent {
    /**
     * Ignores currentState; the url comes only from the event given at construction.
     */
    override fun invoke(currentState: SessionAwareWebViewState): FormWebChromeEvent {
        return FormWebChromeEvent.OpenUrl(event.url)
    }
}
