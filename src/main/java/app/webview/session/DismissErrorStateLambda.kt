package app.webview.session

import contract.SessionAwareWebViewState as WebViewState

/**
 * State update that sets the flag and clears the error.
 */
fun DismissErrorStateLambda() = { state: WebViewState ->
    state.copy(isEmpty = true, error = null)
}
