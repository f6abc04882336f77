/*
 * Delivers a WebViewEvent to the page by serializing it with Moshi and pushing it onto
 * window.lokalnieMobileApp.events through the assisted WebView.
 */
package app.webview.bridge

import android.webkit.WebView
import com.squareup.moshi.Moshi
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.WebViewEvent

class WebViewEventDispatcher @AssistedInject constructor(
    private val moshi: Moshi,
    @Assisted
    private val webView: WebView,
) {

    @AssistedFactory
    interface WebViewEventDispatcherFactory {

        fun create(webView: WebView): WebViewEventDispatcher
    }

    fun dispatch(event: WebViewEvent) {
        // JSON.stringify turns the embedded object literal back into a string, so the page
        // receives text, and the empty callback ignores the script's result.
        webView.evaluateJavascript(
            "window.lokalnieMobileApp.events.push(JSON.stringify(${moshi.adapter(WebViewEvent::class.java).toJson(event)}));"
        ) {
        }
    }
}
