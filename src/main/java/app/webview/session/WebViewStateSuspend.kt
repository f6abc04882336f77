package app.webview.session

import pl.ixdavia.android.lokalnie.core.webview.presentation.SessionAwareWebViewViewModel
import web.filechooser.WebViewState

/**
 * Passes a web view state to the view model.
 */
suspend fun webViewStateSuspend(
    viewModel: SessionAwareWebViewViewModel,
    webViewState: WebViewState
) {
    // Passes the state on unchanged; this function does no mapping of its own.
    viewModel.handleWebViewState(webViewState)
}
