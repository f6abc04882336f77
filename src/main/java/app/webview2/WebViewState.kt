package app.webview2

import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError

/**
 * State related to [WebView] events.
 */
sealed class WebViewState {
    object Idle : WebViewState()
    object Reload : WebViewState()
    /**
     * Emitted from onPageCommitVisible, and also after a URL is consumed by the handler.
     */
    object PageVisible : WebViewState()
    object Ready : WebViewState()
    /** A (re)load of the client states starts. */
    object Loading : WebViewState()
    /** A page asked for the location (geolocation prompt); [callback] takes the user's answer for [origin]. */
    data class OnGeolocationPermissionsShowPrompt(val origin: String?, val callback: GeolocationPermissions.Callback?) : WebViewState()

    /**
     * Received title event.
     */
    data class OnReceivedTitle(
        val title: String,
        val url: String,
    ) : WebViewState()

    /**
     * On page started event.
     */
    data class OnPageStarted(
        val url: String?,
    ) : WebViewState()

    /**
     * Resource loading event.
     */
    data class OnLoadResource(
        val url: String,
    ) : WebViewState()

    /**
     * Start of loading a URL.
     */
    data class OnStartLoadingUrl(
        val url: String,
    ) : WebViewState()

    /**
     * Finished event.
     */
    data class OnFinished(
        val isSuccess: Boolean,
    ) : WebViewState()

    /**
     * Loading errors.
     */
    sealed class Error : WebViewState() {
        /**
         * Emitted for ERROR_HOST_LOOKUP on the current page or the start URL.
         */
        data class NoNetwork(val error: WebResourceError) : Error()
        /**
         * Emitted only for HTTP errors on the current page.
         */
        data class HttpError(val errorCode: Int, val url: String) : Error()
        /**
         * Any other error on the current page or the start URL.
         */
        data class Unknown(val error: WebResourceError) : Error()
    }

    /**
     * File chooser request.
     */
    data class OnSendFile(
        val filePathCallback: ValueCallback<Array<Uri>>,
        val fileChooserParams: WebChromeClient.FileChooserParams,
    ) : WebViewState()
}
