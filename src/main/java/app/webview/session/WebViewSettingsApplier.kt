/*
 * Configures a WebView's settings: JavaScript and DOM storage on, the app's User-Agent, and no
 * caching.
 */
package app.webview.session

import android.webkit.WebSettings
import app.labels.UserAgentBuilder
import app.render.SwitchingAction

class WebViewSettingsApplier(
    private val dependencies: SwitchingAction,
) {

    suspend fun applyTo(settings: WebSettings) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Throws ClassCastException unless the delegate is a UserAgentBuilder.
        settings.userAgentString = (dependencies.delegate as UserAgentBuilder).buildUserAgent()
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
    }
}
