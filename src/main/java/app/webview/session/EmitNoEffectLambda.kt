package app.webview.session

import web.filechooser.WebChromeEvent
import web.filechooser.WebViewState

/**
 * Effect for going back.
 */
fun EmitNoEffectLambda() = { _: WebViewState -> WebChromeEvent.OnBack }
