/*
 * Loads URLs in a WebView only after a use case has turned them into an authorized request, then
 * hands the result to the StateFlowWebViewClient parent. The use case and analytics come from the
 * injection graph. The per-screen callbacks, recorder, back-history flag and lifecycle scope come
 * through the nested assisted factory.
 */
package app.webview2

import android.webkit.WebView
import androidx.lifecycle.LifecycleCoroutineScope
import app.webview.bridge.EventRecorder
import app.webview.session.SessionWebViewCallbacks
import app.webview3.GetAuthorizedRequestUseCase
import app.webview4.WebViewAnalytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SessionAwareWebViewClient @AssistedInject constructor(
    private val urlResolver: GetAuthorizedRequestUseCase,
    analytics: WebViewAnalytics,
    @Assisted urlHandler: SessionWebViewCallbacks,
    @Assisted bridgeConfig: EventRecorder,
    @Assisted backHistoryEnabled: Boolean,
    @Assisted scope: LifecycleCoroutineScope,
) : StateFlowWebViewClient(
    urlHandler = urlHandler,
    bridgeConfig = bridgeConfig,
    backHistoryEnabled = backHistoryEnabled,
    scope = scope,
    analytics = analytics
) {

    /**
     * The constructor parameter is only passed on to the parent, so it is kept here to let loadUrl
     * launch on it.
     */
    private val scope: CoroutineScope = scope

    override fun loadUrl(webView: WebView, requestUrl: WebViewRequestUrl) {
        // loadUrl returns before loading begins, and if the lifecycle scope is cancelled first,
        // nothing is loaded.
        scope.launch {
            val url = requestUrl.url
            val redirect = requestUrl.isRedirect
            super.loadUrl(
                webView,
                urlResolver.execute(GetAuthorizedRequestUseCase.Params(url, redirect))
                    .run {
                        // Rebuilds the request from the resolved url and headers, passing false as
                        // the third argument whatever the incoming redirect flag was.
                        WebViewRequestUrl(this.url, headers, false)
                    }
            )
        }
    }

    /**
     * Factory for [SessionAwareWebViewClient]
     */
    @AssistedFactory
    interface WebViewClientFactory {
        fun create(
            urlHandler: SessionWebViewCallbacks,
            bridgeConfig: EventRecorder,
            backHistoryEnabled: Boolean,
            scope: LifecycleCoroutineScope,
        ): SessionAwareWebViewClient
    }
}
