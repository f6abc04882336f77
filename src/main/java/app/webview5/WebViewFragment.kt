/*
 * Wires injected factories into the base web view fragment. getName returns the args_url argument,
 * the callbacks come from a router built around a custom-tabs launcher, and close finishes the
 * host activity.
 */
package app.webview5

import app.links.CustomTabsLauncher
import app.links.LifecycleObserverFactory
import app.webview.session.SessionWebViewCallbacks
import javax.inject.Inject
import pl.ixdavia.android.lokalnie.core.webview.presentation.BaseWebViewClient

internal class WebViewFragment : BaseWebViewFragment() {

    @Inject
    lateinit var customTabsLauncherFactory: LifecycleObserverFactory

    @Inject
    lateinit var routerFactory: BaseWebViewClient.Factory

    /**
     * Built lazily, so the injected factory is already set when the launcher is first needed.
     */
    private val customTabsLauncher: CustomTabsLauncher by lazy {
        customTabsLauncherFactory.create(lifecycle)
    }

    override fun getHandler(): SessionWebViewCallbacks {
        return routerFactory.create(customTabsLauncher)
    }

    /**
     * Throws if the arguments or the args_url string are missing.
     */
    override fun getName(): String = requireNotNull(arguments?.getString("args_url"))

    override fun close() = requireActivity().finish()
}
