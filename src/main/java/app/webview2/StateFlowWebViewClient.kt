/*
 * Turns WebView callbacks into WebViewState values sent through a StateEmitter, and logs error and
 * load-time events to WebViewAnalytics. loadUrl starts each navigation: it resets the error flag
 * and the timer, then adds or removes the lokalnieMobileApp bridge by matching the url against
 * bridgeConfig.paths. The page callbacks read that shared flag and timer, so onPageFinished
 * reports success only if no error came since the last loadUrl. Main-frame link clicks go through
 * urlHandler and are then either reported as finished or loaded through loadUrl. When
 * backHistoryEnabled is set, history updates can move the view back through its history.
 */
package app.webview2

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleCoroutineScope
import app.state.StateEmitter
import app.webview.bridge.EventRecorder
import app.webview.bridge.NativeApiInitializedCallback
import app.webview.session.SessionWebViewCallbacks
import app.webview4.WebViewAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.core.webview.presentation.analytics.Label

/**
 * Web view client that reports page loading states and errors as [WebViewState], tracks load timings,
 * exposes the native bridge on matching pages and, when enabled, rewinds the back/forward history
 * in [doUpdateVisitedHistory].
 */
open class StateFlowWebViewClient(
    private val urlHandler: SessionWebViewCallbacks,
    private val bridgeConfig: EventRecorder,
    private val backHistoryEnabled: Boolean,
    scope: LifecycleCoroutineScope,
    private val analytics: WebViewAnalytics,
) : WebViewClient() {

    private val scope: CoroutineScope = scope

    /**
     * Each state is emitted from its own coroutine in this scope, so WebView callbacks never wait
     * on collectors.
     */
    @VisibleForTesting
    val stateEmitter = StateEmitter<WebViewState>(scope = scope)

    /**
     * Set by main-page errors and cleared only by loadUrl; onPageFinished reports its negation as
     * the success flag.
     */
    private var hasReceivedError = false
    /**
     * Start of the navigation that the three load-time events measure against; it is set only in
     * loadUrl.
     */
    private var pageStartTime: Long = 0

    data class WebViewRequestUrl(
        val url: String,
        val httpHeaders: Map<String, String>,
        val isRedirect: Boolean,
    )

    /**
     * Must run before WebView.loadUrl, because the bridge has to be attached or detached before
     * the page's scripts can see it.
     */
    open fun loadUrl(webView: WebView, requestUrl: WebViewRequestUrl) {
        hasReceivedError = false
        pageStartTime = System.currentTimeMillis()

        val url = requestUrl.url
        /**
         * Each path is a regex and must match the whole url; pages that match none lose the
         * bridge.
         */
        if (bridgeConfig.paths.any { url.matches(it) }) {
            webView.addJavascriptInterface(
                /* obj = */ bridgeConfig.nativeBus,
                /* name = */ "lokalnieMobileApp",
            )
        } else {
            webView.removeJavascriptInterface("lokalnieMobileApp")
        }

        webView.loadUrl(url, requestUrl.httpHeaders)
    }

    fun updateState(webViewState: WebViewState) {
        stateEmitter.scope.launch {
            stateEmitter.emit(webViewState)
        }
    }

    /**
     * Final, like the other callbacks, so subclasses can't skip the state reporting.
     */
    final override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        // Only errors for the page itself are logged; failed subresources are not.
        if (isCurrentPageRequest(view, request)) {
            analytics.trackError(
                eventName = Label.ON_RECEIVED_ERROR,
                url = request?.url.toString(),
                errorCode = error?.errorCode,
                errorMessage = error?.description.toString(),
            )
        }
        when {
            // With no error object there is no code to report, so no state is emitted.
            error == null -> {
                super.onReceivedError(view, request, error)
            }

            // A failed start url also counts, because its view url may not be set yet when it
            // fails; a failed DNS lookup is reported as NoNetwork.
            isCurrentPageRequest(view, request) || request?.url.toString() == urlHandler.getStartUrl()
                .toString() -> {
                updateState(
                    if (error.errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                        WebViewState.Error.NoNetwork(error)
                    } else {
                        WebViewState.Error.Unknown(error)
                    }
                )
                hasReceivedError = true
            }

            else -> {
                super.onReceivedError(view, request, error)
            }
        }
    }

    final override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        if (isCurrentPageRequest(view, request)) {
            analytics.trackError(
                eventName = Label.ON_RECEIVED_HTTP_ERROR,
                url = request?.url.toString(),
                errorCode = errorResponse?.statusCode,
                errorMessage = errorResponse?.reasonPhrase,
            )
        }
        // The base call runs first; the HttpError state is emitted only when both the request and
        // the response are known.
        super.onReceivedHttpError(view, request, errorResponse)
        if (request != null && errorResponse != null && isCurrentPageRequest(view, request)) {
            updateState(
                WebViewState.Error.HttpError(
                    errorCode = errorResponse.statusCode,
                    url = request.url.toString(),
                )
            )
            hasReceivedError = true
        }
    }

    @VisibleForTesting
    fun isCurrentPageRequest(view: WebView?, request: WebResourceRequest?): Boolean {
        // Compares string forms, so a null view gives "null" and matches no real request url.
        return request != null && request.url.toString() == view?.url.toString()
    }

    final override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (url != null) {
            analytics.trackLoadTime(
                eventName = Label.ON_PAGE_STARTED,
                url = url,
                loadTime = System.currentTimeMillis() - pageStartTime
            )
        }
        if (view != null) {
            // On bridged pages, pushes a nativeApiInitialized event into the page's event queue,
            // creating the queue if it is missing, and marks the bridge as loading.
            if (bridgeConfig.paths.any { url.toString().matches(it) }) {
                view.evaluateJavascript(
                    """
        window.lokalnieMobileApp = window.lokalnieMobileApp || {};
        window.lokalnieMobileApp.events = window.lokalnieMobileApp.events || [];
        window.lokalnieMobileApp.events.push(JSON.stringify({
        	type: "nativeApiInitialized",
                  data: {
                    platform: "android"
                  }
                }));
        """, NativeApiInitializedCallback()
                )
                bridgeConfig.loading.value = true
            }
        }
        updateState(WebViewState.OnPageStarted(url))
    }

    final override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        if (url != null) {
            analytics.trackLoadTime(
                eventName = Label.ON_PAGE_VISIBLE,
                url = url,
                loadTime = System.currentTimeMillis() - pageStartTime
            )
        }
        updateState(WebViewState.PageVisible)
    }

    final override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (url != null) {
            analytics.trackLoadTime(
                eventName = Label.ON_PAGE_FINISHED,
                url = url,
                loadTime = System.currentTimeMillis() - pageStartTime
            )
        }
        // For example, a 404 on the main page after loadUrl gives OnFinished(false) until the next
        // loadUrl.
        updateState(WebViewState.OnFinished(!hasReceivedError))
    }

    final override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        // Reports the view's current url, not the url of the resource.
        updateState(WebViewState.OnLoadResource(view?.url.toString()))
    }

    @Suppress("OVERRIDE_DEPRECATION")
    final override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // Only main-frame navigations are taken over; iframe loads and null arguments go to the
        // default handling.
        if (request?.url != null && view != null && request.isForMainFrame) {
            updateState(WebViewState.OnStartLoadingUrl(request.url.toString()))
            // urlHandler.shouldHandleUrl suspends, so the decision runs later in the screen's
            // scope, after this callback has returned true.
            scope.launch {
                if (urlHandler.shouldHandleUrl(request.url, view)) {
                    // When urlHandler takes the url, the spinner is ended by reporting the page as
                    // finished and visible, in that order.
                    onPageFinished(view, request.url.toString())
                    onPageCommitVisible(view, request.url.toString())
                } else {
                    loadUrl(
                        view,
                        WebViewRequestUrl(
                            url = request.url.toString(),
                            httpHeaders = request.requestHeaders ?: emptyMap(),
                            isRedirect = request.isRedirect,
                        )
                    )
                }
            }
            // Returning true stops the WebView from loading the url itself; loadUrl does it, with
            // the request's headers.
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    final override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        if (!backHistoryEnabled) {
            super.doUpdateVisitedHistory(view, url, isReload)
            return
        }

        // Builds the list of history urls only when there are at least two entries; otherwise the
        // default handling runs.
        val backForwardList = view?.copyBackForwardList()
        val currentSize = backForwardList?.size ?: 0

        if (backForwardList != null && currentSize > 1) {
            val list = mutableListOf<String>()
            for (i in 0 until backForwardList.size) {
                list.add(backForwardList.getItemAtIndex(i).url.toString())
            }
            val firstUrl = list.first()
            val lastIndex = list.lastIndex
            var current = -1
            // The search stops at the first entry equal to the first url, so current ends as 0.
            for ((index, stackUrl) in list.withIndex()) {
                if (firstUrl == stackUrl) {
                    current = index
                    break
                }
            }
            // For example, with three history entries lastIndex is 2 and diff is -2, so the view
            // steps two entries back; any list that gets here has lastIndex of at least 1, so diff
            // is negative.
            val diff = -(lastIndex - current)
            if (diff < 0) {
                view?.goBackOrForward(diff)
            } else {
                super.doUpdateVisitedHistory(view, url, isReload)
            }
        } else {
            super.doUpdateVisitedHistory(view, url, isReload)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
