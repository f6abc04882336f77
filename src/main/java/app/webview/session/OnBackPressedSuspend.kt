package app.webview.session

import contract.SessionAwareWebViewState
import pl.ixdavia.android.lokalnie.core.webview.presentation.SessionAwareWebViewViewModel

/**
 * Sets the back press effect for the given state.
 */
suspend fun onBackPressedSuspend(
    state: SessionAwareWebViewState,
    viewModel: SessionAwareWebViewViewModel,
    loggedIn: Boolean
) {
    // The effect captures state and loggedIn now, so later state changes do not alter its choice.
    viewModel.setEffect(OnBackPressedEffect(state, loggedIn))
}
