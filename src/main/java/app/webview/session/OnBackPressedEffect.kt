package app.webview.session

import contract.FormWebChromeEvent
import contract.SessionAwareWebViewState

/**
 * Effect for a back press: go back when there is no error and the flag is set, close otherwise.
 */
class OnBackPressedEffect(
    private val state: SessionAwareWebViewState,
    private val loggedIn: Boolean
) : (SessionAwareWebViewState) -> FormWebChromeEvent {

    override fun invoke(currentState: SessionAwareWebViewState): FormWebChromeEvent {
        // Decides from the state given at construction and does not read currentState. GoBack needs
        // both no error and loggedIn.
        return when {
            state.error == null && loggedIn -> FormWebChromeEvent.GoBack
            else -> FormWebChromeEvent.Close
        }
    }
}
