package app.webview5

import app.di.AppComponent
import app.di.remoteConfigService
import app.links.CustomTabsLauncher
import app.links.LifecycleObserverFactory
import environment.GetEnvironmentTypeWorker
import pl.ixdavia.android.lokalnie.core.webview.presentation.plainWebViewRouterFactory
import pl.ixdavia.android.lokalnie.showoffer.presentation.injectSessionAwareWebView
import source.DefaultSource

/**
 * The sell form's web view (WebViewFragment in form/common/webview/WebViewActivity), injected over the application
 * component as the plain web page's fragment is (DefaultSessionAwareWebViewInjection.kt): the session-aware web view's
 * parts, the custom tabs launcher and the plain BaseWebViewClient as its router.
 */
internal fun injectWebViewFragment(appComponent: AppComponent, fragment: WebViewFragment) {
    val environment = { GetEnvironmentTypeWorker(DefaultSource(), appComponent.remoteConfigService.get()) }
    injectSessionAwareWebView(appComponent, fragment, environment)
    fragment.customTabsLauncherFactory = LifecycleObserverFactory { CustomTabsLauncher(fragment.requireActivity(), it) }
    fragment.routerFactory = plainWebViewRouterFactory(appComponent, environment)
}
