package app.webview2

import android.webkit.WebView
import app.webview.session.CookieSyncGroup
import kotlinx.coroutines.flow.MutableSharedFlow

class FlowWebViewClient(
    val webViewClient: OfferProductSelection,
    val chromeClient: FlowWebViewChromeClient,
    private val cookieInjector: CookieSyncGroup,
    val config: OfferProductSelection2,
) {
    val events = MutableSharedFlow<WebViewState>(replay = 0, extraBufferCapacity = 1)

    fun loadUrl(view: WebView?, url: String) {
        val params = WebViewRequestUrl(
            url = url,
            additionalHttpHeaders = emptyMap(),
            hasGesture = false,
        )
        cookieInjector.cookieStore(url)
        webViewClient.loadUrl(link = params, webView = view)
    }

    interface Factory {
        fun create(
            webViewClient: OfferProductSelection,
            chromeClient: FlowWebViewChromeClient
        ): FlowWebViewClient
    }
}
