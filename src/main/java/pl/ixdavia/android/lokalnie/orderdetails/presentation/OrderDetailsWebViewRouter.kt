/*
 * WebView client for order pages that intercepts shipping label links and hands them to a
 * callback, returns false for transaction and shipment pages without consulting the base routing,
 * and leaves every other URL to BaseWebViewClient.
 */
package pl.ixdavia.android.lokalnie.orderdetails.presentation

import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebView
import app.links.CustomTabsLauncher
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import environment.GetEnvironmentTypeWorker
import app.navigation.IntentNavigator
import pl.ixdavia.android.lokalnie.core.webview.presentation.BaseWebViewClient
import app.render.ExcludedWebViewPathsFetcher
import logging.Logger as WebViewNavigationPolicy
import java.util.regex.Pattern

class OrderDetailsWebViewRouter @AssistedInject constructor(
    navigator: IntentNavigator,
    getEnvironmentTypeWorker: GetEnvironmentTypeWorker,
    excludedWebViewPathsFetcher: ExcludedWebViewPathsFetcher,
    webViewNavigationPolicy: WebViewNavigationPolicy,
    @Assisted customTabsLauncher: CustomTabsLauncher,
    @Assisted private val urlCallback: (String) -> Unit,
) : BaseWebViewClient(
    navigator = navigator,
    environmentTypeWorker = getEnvironmentTypeWorker,
    excludedWebViewPathsFetcher = excludedWebViewPathsFetcher,
    logger = webViewNavigationPolicy,
    customTabsLauncher = customTabsLauncher,
) {

    override suspend fun shouldHandleUrl(uri: Uri, view: WebView?): Boolean {
        val url = uri.toString()
        // find() matches anywhere in the URL, so an http or https link such as
        // .../konto/oferty/przesylka/42/etykieta goes to urlCallback and returns true.
        if (URLUtil.isNetworkUrl(url) && ORDER_DETAILS_LABEL_LINK_PATTERN.matcher(url).find()) {
            urlCallback.invoke(url)
            return true
        }
        // Must follow the label check: label links also contain CONTEXT_SHIPMENT and would
        // otherwise return false here. Matching is case-sensitive.
        if (url.contains(CONTEXT_TRANSACTION, ignoreCase = false) ||
            url.contains(CONTEXT_SHIPMENT, ignoreCase = false)
        ) {
            return false
        }
        return super.shouldHandleUrl(uri, view)
    }

    @AssistedFactory
    interface WebViewRouterFactory {
        fun create(
            customTabsLauncher: CustomTabsLauncher,
            urlCallback: (String) -> Unit,
        ): OrderDetailsWebViewRouter
    }

    private companion object {
        val ORDER_DETAILS_LABEL_LINK_PATTERN: Pattern =
            """/konto/oferty/przesylka/.*/etykieta""".toPattern()

        const val CONTEXT_TRANSACTION = "/konto/oferty/transakcja/"
        const val CONTEXT_SHIPMENT = "/konto/oferty/przesylka/"
    }
}
