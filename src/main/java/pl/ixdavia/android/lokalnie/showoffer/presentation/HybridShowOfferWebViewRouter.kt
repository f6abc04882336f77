package pl.ixdavia.android.lokalnie.showoffer.presentation

import android.net.Uri
import android.webkit.WebView
import app.links.CustomTabsLauncher
import app.navigation.IntentNavigator
import app.navigation.NavigationDestination
import app.render.ExcludedWebViewPathsFetcher
import app.webview.WebViewSettings
import environment.GetEnvironmentTypeWorker
import pl.ixdavia.android.lokalnie.core.webview.presentation.BaseWebViewClient

class HybridShowOfferWebViewRouter(
    private val navigator: IntentNavigator,
    environmentTypeWorker: GetEnvironmentTypeWorker,
    excludedPathsFetcher: ExcludedWebViewPathsFetcher,
    webViewSettings: WebViewSettings,
    customTabsLauncher: CustomTabsLauncher
) : BaseWebViewClient(
    navigator,
    environmentTypeWorker,
    excludedPathsFetcher,
    webViewSettings,
    customTabsLauncher
) {

    /**
     * Returns true when the app takes over the URL and false when the WebView should load it.
     */
    override suspend fun shouldHandleUrl(url: Uri, webView: WebView?): Boolean {
        val stringUrl = url.toString()
        // The page's own URL, the current URL and the login redirect return false and load in the
        // WebView, so reloads and login are not re-routed.
        if (stringUrl == webView?.originalUrl ||
            stringUrl == currentUrl ||
            stringUrl.contains("/logowanie?origin_url")
        ) {
            return false
        }

        // URLs the base client does not take are opened as deep links. Their backAction opens the
        // same link in the default WebView destination.
        if (!super.shouldHandleUrl(url, webView)) {
            navigator.navigate(
                destination = NavigationDestination.OpenDeepLinkDestination(
                    link = stringUrl,
                    backAction = {
                        val link = url.toString()
                        navigator.navigate(
                            destination = NavigationDestination.DefaultWebViewDestination(link),
                            false
                        )
                    }
                ),
                false
            )
        }
        // Both the base-handled and the deep-link paths end here, so the WebView never loads these
        // URLs itself.
        return true
    }

    fun interface HybridShowOfferWebViewRouterFactory {
        fun create(customTabsLauncher: CustomTabsLauncher): HybridShowOfferWebViewRouter
    }
}
