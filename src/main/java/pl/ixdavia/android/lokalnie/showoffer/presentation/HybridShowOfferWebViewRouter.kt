/*
 * A WebView client for the offer screen that decides which URLs the WebView should load itself. If
 * BaseWebViewClient declines a URL, this router sends it to the navigator as a deep link. The
 * fallback for that deep link opens the URL in the default web view destination.
 */
package pl.ixdavia.android.lokalnie.showoffer.presentation

import android.net.Uri
import android.webkit.WebView
import app.links.CustomTabsLauncher
import app.navigation.IntentNavigator
import app.navigation.NavigationDestination
import app.render.ExcludedWebViewPathsFetcher
import logging.Logger
import environment.GetEnvironmentTypeWorker
import pl.ixdavia.android.lokalnie.core.webview.presentation.BaseWebViewClient

class HybridShowOfferWebViewRouter(
    private val navigator: IntentNavigator,
    environmentTypeWorker: GetEnvironmentTypeWorker,
    excludedPathsFetcher: ExcludedWebViewPathsFetcher,
    logger: Logger,
    customTabsLauncher: CustomTabsLauncher
) : BaseWebViewClient(
    navigator,
    environmentTypeWorker,
    excludedPathsFetcher,
    logger,
    customTabsLauncher
) {

    override suspend fun shouldHandleUrl(url: Uri, webView: WebView?): Boolean {
        val stringUrl = url.toString()
        // Returns false for the WebView's original URL, the start URL, and any login URL
        // containing "/logowanie?origin_url".
        if (stringUrl == webView?.originalUrl ||
            stringUrl == getStartUrl() ||
            stringUrl.contains("/logowanie?origin_url")
        ) {
            return false
        }

        // When the base client returns false, the URL goes through deep-link navigation instead.
        // In every case that gets past the first check, the method returns true.
        if (!super.shouldHandleUrl(url, webView)) {
            navigator.navigate(
                NavigationDestination.OpenDeepLinkDestination(
                    stringUrl
                ) {
                    // This lambda is the fallback given to the deep-link destination. It reopens
                    // the same URL in a plain web view.
                    val link = url.toString()
                    navigator.navigate(
                        NavigationDestination.DefaultWebViewDestination(link),
                        false
                    )
                },
                false
            )
        }
        return true
    }

    fun interface HybridShowOfferWebViewRouterFactory {
        fun create(customTabsLauncher: CustomTabsLauncher): HybridShowOfferWebViewRouter
    }
}
