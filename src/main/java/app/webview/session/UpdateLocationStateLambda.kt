package app.webview.session

import app.webview2.WebViewState as SessionAction
import contract.SessionAwareWebViewState as WebViewState

/**
 * State update for [SessionAction.OnFinished]: the error is cleared on success and kept otherwise.
 */
fun UpdateLocationStateLambda(action: SessionAction
) = { state: WebViewState ->
    state.copy(error = if ((action as SessionAction.OnFinished).isSuccess) null else state.error)
}
