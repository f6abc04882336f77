/*
 * Turns chrome callbacks for geolocation prompts, file choosers and page titles into WebViewState
 * events. It hands them to a state producer built from the lifecycle scope, and other classes read
 * that producer's states through stateSender.
 */
package app.webview2

import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope

class FlowWebViewChromeClient(
    impl: LifecycleCoroutineScope,
) : WebChromeClient() {

    lateinit var scope: CoroutineScope

    val stateSender = FlowWebViewStateProducer(impl)

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?,
    ) {
        stateSender.onWebViewStateEvent(WebViewState.OnGeolocationPermissionsShowPrompt(origin, callback))
    }

    override fun onShowFileChooser(
        view: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        stateSender.onWebViewStateEvent(WebViewState.OnSendFile(filePathCallback, fileChooserParams))
        // Returning true takes over the file chooser, so whoever handles OnSendFile must answer
        // its filePathCallback.
        return true
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        // toString turns a null title or URL into the text "null", not an empty string.
        stateSender.onWebViewStateEvent(WebViewState.OnReceivedTitle(title.toString(), view?.url.toString()))
    }

    interface Factory {
        fun create(impl: LifecycleCoroutineScope): FlowWebViewChromeClient
    }
}
