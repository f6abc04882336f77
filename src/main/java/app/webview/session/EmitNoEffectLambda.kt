package app.webview.session

import contract.FormWebChromeEvent as WebChromeEvent
import contract.SessionAwareWebViewState as WebViewState

/**
 * Effect for going back.
 */
fun EmitNoEffectLambda() = { _: WebViewState -> WebChromeEvent.OnBack }
