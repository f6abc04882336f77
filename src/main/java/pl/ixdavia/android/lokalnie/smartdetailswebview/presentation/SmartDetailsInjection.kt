/*
 * Injects the details web-view fragment. The members shared by session-aware screens are set
 * first, then the screen's own custom-tabs launcher factory and its plain router factory, which
 * injectSessionAwareWebView does not set.
 */
package pl.ixdavia.android.lokalnie.smartdetailswebview.presentation

import app.di.AppComponent
import app.di.remoteConfigService
import app.links.CustomTabsLauncher
import app.links.LifecycleObserverFactory
import environment.GetEnvironmentTypeWorker
import pl.ixdavia.android.lokalnie.core.webview.presentation.plainWebViewRouterFactory
import pl.ixdavia.android.lokalnie.showoffer.presentation.injectSessionAwareWebView
import source.DefaultSource

/** FeatureComponent.injectSmartDetailsWebViewFragment over the application component (its router: the plain BaseWebViewClient). */
fun injectSmartDetailsWebViewFragment(appComponent: AppComponent, fragment: SmartDetailsWebViewFragment) {
    // One lambda is passed to both the shared injection and the router factory. Each call still
    // builds a new worker.
    val environment = { GetEnvironmentTypeWorker(DefaultSource(), appComponent.remoteConfigService.get()) }
    injectSessionAwareWebView(appComponent, fragment, environment)
    fragment.customTabsLauncherFactory = LifecycleObserverFactory { CustomTabsLauncher(fragment.requireActivity(), it) }
    fragment.webViewRouterFactory = plainWebViewRouterFactory(appComponent, environment)
}
