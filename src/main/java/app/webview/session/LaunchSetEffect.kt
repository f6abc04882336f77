package app.webview.session

import contract.FormWebChromeEvent
import contract.SessionAwareWebViewState

/**
 * Effect launched after a successful login.
 */
object LaunchSetEffect : (SessionAwareWebViewState) -> FormWebChromeEvent {
    override fun invoke(currentState: SessionAwareWebViewState): FormWebChromeEvent {
        // Always yields Reload, regardless of the current state.
        return FormWebChromeEvent.Reload
    }
}
