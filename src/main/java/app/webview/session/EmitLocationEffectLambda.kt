package app.webview.session

import app.webview2.WebViewState as SessionAction
import contract.FormWebChromeEvent as WebChromeEvent
import contract.SessionAwareWebViewState as WebViewState

/**
 * Effect that passes the file chooser callback and parameters of [SessionAction.OnSendFile] on.
 */
fun EmitLocationEffectLambda(action: SessionAction
) = { _: WebViewState ->
    WebChromeEvent.OnSendFile(
        (action as SessionAction.OnSendFile).filePathCallback,
        action.fileChooserParams,
    )
}
