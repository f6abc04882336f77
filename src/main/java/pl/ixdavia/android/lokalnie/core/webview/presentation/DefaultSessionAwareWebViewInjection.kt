package pl.ixdavia.android.lokalnie.core.webview.presentation

import pl.ixdavia.android.lokalnie.showoffer.presentation.injectSessionAwareWebView
import app.analytics2.AnalyticsTrackerAdapter
import app.di.AppComponent
import app.di.analyticsSink
import app.di.locationProvider
import app.di.navigator
import app.di.remoteConfigService
import app.links.CustomTabsLauncher
import app.links.LifecycleObserverFactory
import app.permission.PermissionRequester
import app.render.ExcludedWebViewPathsFetcher
import app.webview3.WebViewAnalyticsHandler
import environment.GetEnvironmentTypeWorker
import logging.Logger
import pl.ixdavia.android.lokalnie.showoffer.presentation.chromeWebViewClientFactory
import pl.ixdavia.android.lokalnie.showoffer.presentation.flowWebViewClientFactory
import pl.ixdavia.android.lokalnie.showoffer.presentation.nativeEventBusFactory
import pl.ixdavia.android.lokalnie.showoffer.presentation.sessionAwareWebViewClientFactory
import pl.ixdavia.android.lokalnie.showoffer.presentation.webViewEventBusFactory
import pl.ixdavia.android.lokalnie.showoffer.presentation.webViewSettingsApplier
import pl.ixdavia.lokalnie.tracker.analytics.webview.WebViewTrackerImpl
import source.DefaultSource

/**
 * FeatureComponent.injectWebViewFragment (the plain web page a DefaultWebViewDestination opens, with the plain
 * BaseWebViewClient as its router), over the application component, for the fragment components that host it while
 * FeatureComponent is not built.
 */
fun injectDefaultSessionAwareWebViewFragment(appComponent: AppComponent, fragment: DefaultSessionAwareWebViewFragment) {
    val environment = { GetEnvironmentTypeWorker(DefaultSource(), appComponent.remoteConfigService.get()) }
    injectSessionAwareWebView(appComponent, fragment, environment)
    fragment.customTabsLauncherFactory = LifecycleObserverFactory { CustomTabsLauncher(fragment.requireActivity(), it) }
    fragment.webViewRouterFactory = plainWebViewRouterFactory(appComponent, environment)
}

/** The plain BaseWebViewClient as a web view's router (the plain web page's, the Smart! details' and the sell form's). */
fun plainWebViewRouterFactory(appComponent: AppComponent, environment: () -> GetEnvironmentTypeWorker) = object : BaseWebViewClient.Factory {
    override fun create(customTabsLauncher: CustomTabsLauncher) = BaseWebViewClient(
        appComponent.navigator.get(), environment(), ExcludedWebViewPathsFetcher(appComponent.remoteConfigService.get()),
        object : Logger { override fun log(message: String) = Logger.log(message) }, customTabsLauncher,
    )
}
