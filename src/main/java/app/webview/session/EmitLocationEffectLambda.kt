package app.webview.session

import session.SessionAction
import web.filechooser.WebChromeEvent
import web.filechooser.WebViewState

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
