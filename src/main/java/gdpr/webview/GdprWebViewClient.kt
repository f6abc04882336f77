/*
 * Web view client for the GDPR screen. It intercepts network URLs that contain closed=true,
 * reports them through onClosed and treats them as handled. Every other URL goes to the base
 * client. RouterFactory builds a client from a custom tabs launcher and a close callback.
 */
package gdpr.webview

import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebView
import app.links.CustomTabsLauncher
import app.navigation.IntentNavigator
import app.render.ExcludedWebViewPathsFetcher
import environment.GetEnvironmentTypeWorker
import logging.Logger
import pl.ixdavia.android.lokalnie.core.webview.presentation.BaseWebViewClient

internal class GdprWebViewClient(
    navigator: IntentNavigator,
    environmentTypeWorker: GetEnvironmentTypeWorker,
    excludedWebViewPathsFetcher: ExcludedWebViewPathsFetcher,
    logger: Logger,
    customTabsLauncher: CustomTabsLauncher,
    private val onClosed: () -> Unit
) : BaseWebViewClient(
    navigator,
    environmentTypeWorker,
    excludedWebViewPathsFetcher,
    logger,
    customTabsLauncher
) {

    override suspend fun shouldHandleUrl(uri: Uri, view: WebView?): Boolean =
        with(uri.toString()) {
            // This is a plain substring match, so closed=true anywhere in the URL triggers the
            // close, for example in the fragment or inside "notclosed=true".
            if (URLUtil.isNetworkUrl(this) && contains("closed=true")) {
                onClosed.invoke()
                true
            } else super.shouldHandleUrl(uri, view)
        }

    interface RouterFactory {

        fun create(customTabsLauncher: CustomTabsLauncher, onClosed: () -> Unit): GdprWebViewClient
    }
}
