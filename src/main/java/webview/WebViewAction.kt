/*
 * Models web view actions that each report themselves to a WebViewTracker through track. Opening a
 * URL logs that URL, and an intercepted analytics event is converted into a tracker event.
 */
package webview

import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.WebViewEventBusAnalyticsEvent
import pl.ixdavia.lokalnie.tracker.analytics.webview.WebViewTracker

sealed class WebViewAction {
    abstract fun track(webViewTracker: WebViewTracker)

    data class OpenWebView(val url: String) : WebViewAction() {
        override fun track(webViewTracker: WebViewTracker) {
            webViewTracker.openUrl(url)
        }
    }

    data class InterceptedWebViewAnalyticsEvent(
        val event: WebViewEventBusAnalyticsEvent
    ) : WebViewAction() {
        override fun track(webViewTracker: WebViewTracker) {
            // Events without a category are not tracked
            val category = event.category ?: return
            // The event's category becomes the tracker event's name, while action, label and
            // custom params pass through unchanged.
            webViewTracker.trackEvent(
                WebViewTracker.WebViewAnalyticsEvent(
                    name = category,
                    action = event.action,
                    label = event.label,
                    customParams = event.customParams
                )
            )
        }
    }
}
