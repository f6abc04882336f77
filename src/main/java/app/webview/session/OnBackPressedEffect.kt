package app.webview.session

import contract.FormWebChromeEvent
import contract.SessionAwareWebViewState

/**
 * Effect for a back press: retry when there is no error and the flag is set, refresh otherwise.
 */
class OnBackPressedEffect(
    private val state: SessionAwareWebViewState,
    private val loggedIn: Boolean
) : (SessionAwareWebViewState) -> FormWebChromeEvent {

    override fun invoke(currentState: SessionAwareWebViewState): FormWebChromeEvent {
        // Decides from the state given at construction and does not read currentState. Retry needs
        // both no error and loggedIn.
        return when {
            state.error == null && loggedIn -> FormWebChromeEvent.OnRetry
            else -> FormWebChromeEvent.OnRefresh
        }
    }
}
