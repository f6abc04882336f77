package app.webview.session

import contract.FormWebChromeEvent
import contract.SessionAwareWebViewState

/**
 * Effect that refreshes the web view.
 */
object LoginResultEffect : (SessionAwareWebViewState) -> FormWebChromeEvent {
    override fun invoke(currentState: SessionAwareWebViewState): FormWebChromeEvent {
        // Always refreshes, whatever the current state holds. It is used when not logged in.
        return FormWebChromeEvent.OnRefresh
    }
}
