package app.webview.session

import contract.FormWebChromeEvent as WebChromeEvent
import contract.SessionAwareWebViewState as WebViewState

/**
 * Effect that starts the first load (the flow of web view states begins with Idle).
 */
fun EmitNoEffectLambda() = { _: WebViewState -> WebChromeEvent.Navigate }
