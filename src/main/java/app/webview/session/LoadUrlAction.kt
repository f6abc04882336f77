package app.webview.session

import android.net.Uri
import android.webkit.WebView
import pl.ixdavia.android.lokalnie.core.webview.presentation.BaseWebViewClient

/**
 * Deferred call that hands [uri] for [webView] to the client.
 */
class LoadUrlAction(
    private val presenter: BaseWebViewClient,
    private val webView: WebView,
    private val uri: Uri,
) : () -> Unit {
    /**
     * Nothing loads at construction; every call loads the same uri again.
     */
    override fun invoke() {
        presenter.loadUrl(webView, uri)
    }
}
