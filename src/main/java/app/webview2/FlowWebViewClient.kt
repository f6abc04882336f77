/*
 * Joins a session-aware web view client and the chrome client into one stream of web view states
 * that restarts on each reload request. Collectors get Loading, Idle, then the clients' states,
 * and a new request cancels the running collection. URLs are loaded after first being passed to
 * the cookie sync group.
 */
package app.webview2

import android.webkit.WebView
import app.webview.session.CookieSyncGroup
import app.webview2.StateFlowWebViewClient.WebViewRequestUrl
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import source.Source

class FlowWebViewClient(
    val webViewClient: SessionAwareWebViewClient,
    val chromeClient: FlowWebViewChromeClient,
    private val cookieInjector: CookieSyncGroup,
    val config: Source,
) {
    val events = MutableSharedFlow<WebViewState>(replay = 0, extraBufferCapacity = 1)

    /**
     * Each value (and the start) restarts the states of both clients, announced by Loading.
     */
    val reloadRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * The onStart Unit starts the first collection without a reload, and transformLatest cancels
     * the previous one on every later value.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pageLoadingStatusStateFlow: Flow<WebViewState> = reloadRequests
        .onStart { UnitEventEmitter().run(this) }
        .transformLatest { EventsFlatMapCollector(this@FlowWebViewClient).collect(this, it) }

    val webViewStates: Flow<WebViewState>
        get() = pageLoadingStatusStateFlow

    val webChromeClient: FlowWebViewChromeClient
        get() = chromeClient

    fun reload() {
        // tryEmit never suspends; with no collector the request is dropped, not kept for later.
        reloadRequests.tryEmit(Unit)
    }

    fun loadUrl(view: WebView, url: String) {
        val params = WebViewRequestUrl(
            url = url,
            httpHeaders = emptyMap(),
            isRedirect = false,
        )
        // The cookie group gets the URL before the load is handed to the web view client.
        cookieInjector.onMessage(url)
        webViewClient.loadUrl(webView = view, requestUrl = params)
    }

    interface Factory {
        fun create(
            webViewClient: SessionAwareWebViewClient,
            chromeClient: FlowWebViewChromeClient
        ): FlowWebViewClient
    }
}
