/*
 * A session-aware web view fragment that works out which URL to show and supplies its callbacks
 * handler. It uses the deep-link intent's data string first and falls back to the "url" bundle
 * argument, throwing if neither is present. The handler comes from the router factory and gets a
 * Custom Tabs launcher that is created once, lazily, from the lifecycle. Both lateinit factories
 * must be assigned before getHandler is called.
 */
package pl.ixdavia.android.lokalnie.core.webview.presentation

import android.content.Intent

import androidx.navigation.NavController

import app.links.CustomTabsLauncher
import app.links.LifecycleObserverFactory
import app.webview.session.GeneratedWebViewFragment
import app.webview.session.SessionAwareWebViewFragmentArgs
import app.webview.session.SessionWebViewCallbacks

class DefaultSessionAwareWebViewFragment : GeneratedWebViewFragment() {

    lateinit var customTabsLauncherFactory: LifecycleObserverFactory

    lateinit var webViewRouterFactory: BaseWebViewClient.Factory

    override fun getName(): String {
            val deeplink = arguments?.getParcelable<Intent>(NavController.KEY_DEEP_LINK_INTENT)
            val deeplinkUrl = deeplink?.dataString
            if (deeplinkUrl != null) return deeplinkUrl

            val args = requireArguments()
            // The bundle's class loader is set to the args class's loader before its values are
            // read.
            args.classLoader = SessionAwareWebViewFragmentArgs::class.java.classLoader
            val argsUrl = if (args.containsKey("url")) {
                args.getString("url")
            } else {
                null
            }

            return SessionAwareWebViewFragmentArgs(argsUrl).url
                ?: throw IllegalArgumentException("Either url from deeplink or bundle arguments has to be present")
        }

    /**
     * The launcher is created lazily on the first getHandler call, after the factories are
     * assigned, and is reused for the rest of the fragment's life.
     */
    private val lazyCustomTabsLauncher: Lazy<CustomTabsLauncher> = lazy {
        customTabsLauncherFactory.create(lifecycle)
    }

    override fun getHandler(): SessionWebViewCallbacks =
        webViewRouterFactory.create(lazyCustomTabsLauncher.value)
}
