package app.webview.session

import pl.ixdavia.android.lokalnie.core.webview.presentation.SessionAwareWebViewViewModel
import app.webview2.WebViewState

/**
 * Passes a web view state to the view model.
 */
suspend fun webViewStateSuspend(
    viewModel: SessionAwareWebViewViewModel,
    webViewState: WebViewState
) {
    // Passes the state on unchanged; this function does no mapping of its own.
    viewModel.handleEvent(webViewState)
}
