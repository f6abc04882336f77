package app.webview.session

import contract.FormWebChromeEvent
import contract.SessionAwareWebViewState

/**
 * Effect that closes the web view.
 */
object LoginResultEffect : (SessionAwareWebViewState) -> FormWebChromeEvent {
    override fun invoke(currentState: SessionAwareWebViewState): FormWebChromeEvent {
        // Always closes, whatever the current state holds. It is used when not logged in.
        return FormWebChromeEvent.Close
    }
}
