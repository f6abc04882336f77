/*
 * Decides, for each URL a WebView is about to open, whether the WebView keeps loading it (false)
 * or the app takes it over (true). URLs under the environment's web URL or its second base URL are
 * matched against login, order or payment, seller and excluded paths and sent to the login
 * launcher, the navigator or a Custom Tab. "tel" links open the dialer, and any other URL goes to
 * deep-link navigation. Two fields are shared between calls: the URL given to loadUrl and the
 * launcher given to launchLogin. Each must be set before shouldHandleUrl if it is to take effect.
 */
package pl.ixdavia.android.lokalnie.core.webview.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import environment.GetEnvironmentTypeWorker
import app.links.CustomTabsLauncher
import logging.Logger
import app.navigation.IntentNavigator
import app.navigation.NavigationDestination.BuyDestination
import app.navigation.NavigationDestination.ChatDestination
import app.navigation.NavigationDestination.OpenDeepLinkDestination
import app.navigation.NavigationDestination.SellerListingDestination
import app.navigation.NavigationDestination.SingletonDestination
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras.LoginInputParams
import pl.ixdavia.android.lokalnie.navigation.model.launchLogin
import app.render.ExcludedWebViewPathsFetcher
import app.webview.session.SessionWebViewCallbacks
import app.webview.UrlPatterns

open class BaseWebViewClient(
    private val navigator: IntentNavigator,
    private val environmentTypeWorker: GetEnvironmentTypeWorker,
    private val excludedWebViewPathsFetcher: ExcludedWebViewPathsFetcher,
    private val logger: Logger,
    private val customTabsLauncher: CustomTabsLauncher,
) : SessionWebViewCallbacks {

    /**
     * Null until launchLogin is called. Login-path URLs are still consumed (true) while it is
     * null, but nothing is launched.
     */
    private var loginLauncher: ActivityResultLauncher<LoginInputParams>? = null
    /**
     * Recorded by loadUrl so that shouldHandleUrl lets this URL load in the WebView instead of
     * routing it away.
     */
    private var startUrl: String? = null

    override fun getStartUrl(): String? = startUrl

    override fun launchLogin(launcher: ActivityResultLauncher<LoginInputParams>) {
        loginLauncher = launcher
    }

    override fun loadUrl(url: String) {
        startUrl = url
    }

    /**
     * The first matching branch wins, so the order of checks matters. A login path under the web
     * URL goes to login even if it also matches an order pattern. Returning true means the app
     * handled the URL and the WebView must not load it.
     */
    override suspend fun shouldHandleUrl(
        uri: Uri,
        view: WebView?,
    ): Boolean {
        val url = uri.toString()
        // The environment is looked up again on every call. Branch choice therefore follows the
        // environment that is current at that moment.
        val environment: ApiEnvironment = environmentTypeWorker.doWork(Unit)
        return when {
            // The page already shown or being loaded stays in the WebView.
            url == view?.originalUrl || url == startUrl -> return false
            // isUnderBaseUrl needs a boundary after the base. With base B, both "B/x" and "B?q"
            // match, but "Bx" does not.
            URLUtil.isNetworkUrl(url) && url.isUnderBaseUrl(environment.webUrl) -> {
                // Only a prefix match directly after the web URL counts. The same text deeper in
                // the path does not trigger login.
                val urlPath = UrlPatterns.providerLoginPath.firstOrNull { pathNode ->
                    url.startsWith("${environment.webUrl}$pathNode")
                }
                if (urlPath != null) {
                    loginLauncher?.launchLogin()
                    true
                } else {
                    // Order patterns are regexes found anywhere in the URL, not only at the start.
                    val orderPath = UrlPatterns.orderPatterns.find { matcher -> matcher.containsMatchIn(url) }
                    if (orderPath != null) {
                        // The flag is true only when the WebView exists and has no history.
                        navigator.navigate(BuyDestination(url), view.isEmptyBackForwardList())
                        true
                    } else {
                        when {
                            url.contains(CHAT_URL_PATH) -> {
                                navigator.navigate(ChatDestination(url, false), view.isEmptyBackForwardList())
                                true
                            }

                            navigator.canHandle(uri) -> {
                                navigator.navigate(
                                    OpenDeepLinkDestination(uri.toString()) { openUriInCustomTab(view, uri) },
                                    view.isEmptyBackForwardList(),
                                )
                                true
                            }

                            // The site root, with or without a trailing slash, always navigates
                            // with false. Unlike the other destinations, it does not depend on the
                            // WebView's history.
                            url == environment.webUrl || url == "${environment.webUrl}/" -> {
                                navigator.navigate(SingletonDestination, false)
                                true
                            }

                            else -> false
                        }
                    }
                }
            }

            URLUtil.isNetworkUrl(url) && url.isUnderBaseUrl(environment.allegroUrl) -> {
                val pathNode = UrlPatterns.loginPaths.firstOrNull { pathNode ->
                    url.startsWith("${environment.allegroUrl}$pathNode")
                }
                // Payment paths match as substrings anywhere in the URL, and only after the login
                // prefixes have been checked.
                val pathNodes = UrlPatterns.paymentPaths
                when {
                    pathNode != null -> {
                        loginLauncher?.launchLogin()
                        true
                    }

                    pathNodes.any(url::contains) -> {
                        navigator.navigate(BuyDestination(url), view.isEmptyBackForwardList())
                        true
                    }

                    url.contains(URL_SELLER_LISTINGS) -> {
                        // Takes the path segment that follows "uzytkownik". For example, segments
                        // [uzytkownik, 42] give "42".
                        val sellerId = uri.pathSegments.getOrNull(uri.pathSegments.indexOf("uzytkownik") + 1)
                        sellerId?.let {
                            navigator.navigate(SellerListingDestination(it), view.isEmptyBackForwardList())
                        } ?: logger.log("Unable to navigate to seller listing for: $url")
                        // The URL is consumed even when no seller id is found. In that case it is
                        // only logged and never loaded in the WebView.
                        true
                    }

                    else -> {
                        // Excluded paths are fetched only in this branch and checked before the
                        // navigator. A match opens in a Custom Tab rather than in the app.
                        val excludedPaths = excludedWebViewPathsFetcher.execute(Unit) as List<String>
                        when {
                            excludedPaths.any(url::contains) -> {
                                openUriInCustomTab(view, uri)
                                true
                            }

                            navigator.canHandle(uri) -> {
                                val payload = OpenDeepLinkDestination(uri.toString()) { openUriInCustomTab(view, uri) }
                                navigator.navigate(payload, view.isEmptyBackForwardList())
                                true
                            }

                            else -> false
                        }
                    }
                }
            }

            // Returns true even when the view has no context or no dialer app exists, so the
            // WebView never tries to load a "tel" URL.
            url.startsWith("tel") -> {
                view?.context?.let { context ->
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        data = uri
                    }
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        logger.log("Unable to open dialer for: $url")
                    }
                }
                true
            }

            else -> {
                // Covers non-network schemes and hosts outside both base URLs. If the navigator
                // cannot open the deep link, the lambda falls back to a Custom Tab.
                navigator.navigate(
                    OpenDeepLinkDestination(uri.toString()) { openUriInCustomTab(view, uri) },
                    view.isEmptyBackForwardList(),
                )
                true
            }
        }
    }

    private fun openUriInCustomTab(
        view: WebView?,
        uri: Uri,
    ) {
        // Does nothing when the WebView or its context is null.
        view?.context?.let {
            customTabsLauncher.launchUri(context = it, uri = uri)
        }
    }

    // True when the URL is the base URL itself or a path, query or fragment below it.
    private fun String.isUnderBaseUrl(baseUrl: String): Boolean =
        startsWith(baseUrl) && (length == baseUrl.length || baseUrl.endsWith("/") || this[baseUrl.length] in "/?#")

    // True when the WebView has no history yet, i.e. the link was its first page.
    private fun WebView?.isEmptyBackForwardList(): Boolean = this?.copyBackForwardList()?.size == 0

    /**
     * These are substring markers, matched with contains anywhere in the URL.
     */
    companion object {
        private const val CHAT_URL_PATH = "/wiadomosci/"
        private const val URL_SELLER_LISTINGS = "/uzytkownik/"
    }

    interface Factory {
        /**
         * The Custom Tab launcher is supplied per creation, and the client uses it for every
         * Custom Tab fallback.
         */
        fun create(customTabsLauncher: CustomTabsLauncher): BaseWebViewClient
    }
}
