/*
 * Fills a GdprWebViewFragment's dependencies from the application component. It first runs the
 * shared session-aware web-view injection, then sets two factories the fragment uses later: one
 * makes a CustomTabsLauncher bound to the fragment's activity, and the other makes the
 * GdprWebViewClient router from that launcher and a close callback.
 */
package gdpr.webview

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
import pl.ixdavia.android.lokalnie.core.webview.presentation.SessionAwareWebViewViewModel
import pl.ixdavia.android.lokalnie.showoffer.presentation.chromeWebViewClientFactory
import pl.ixdavia.android.lokalnie.showoffer.presentation.flowWebViewClientFactory
import pl.ixdavia.android.lokalnie.showoffer.presentation.nativeEventBusFactory
import pl.ixdavia.android.lokalnie.showoffer.presentation.sessionAwareWebViewClientFactory
import pl.ixdavia.android.lokalnie.showoffer.presentation.webViewEventBusFactory
import pl.ixdavia.android.lokalnie.showoffer.presentation.webViewSettingsApplier
import pl.ixdavia.lokalnie.tracker.analytics.webview.WebViewTrackerImpl
import source.DefaultSource

/**
 * FeatureComponent.injectGdprWebViewFragment with its branch 22 (the GDPR page's router), over the application component,
 * for the fragment component that hosts the GDPR dialog inside MainActivity.
 */
fun injectGdprWebViewFragment(appComponent: AppComponent, fragment: GdprWebViewFragment) {
    // A lambda rather than a value, so each call reads the remote-config service again and builds
    // a new worker.
    val environment = { GetEnvironmentTypeWorker(DefaultSource(), appComponent.remoteConfigService.get()) }
    injectSessionAwareWebView(appComponent, fragment, environment)
    // requireActivity runs only when the factory is invoked, and it throws if the fragment is not
    // attached by then.
    fragment.customTabsLauncherFactory = LifecycleObserverFactory { CustomTabsLauncher(fragment.requireActivity(), it) }
    fragment.webViewRouterFactory = object : GdprWebViewClient.RouterFactory {
        // Each router gets its own ExcludedWebViewPathsFetcher and a Logger that forwards every
        // message to Logger.log.
        override fun create(customTabsLauncher: CustomTabsLauncher, onClosed: () -> Unit) = GdprWebViewClient(
            appComponent.navigator.get(), environment(), ExcludedWebViewPathsFetcher(appComponent.remoteConfigService.get()),
            object : Logger { override fun log(message: String) = Logger.log(message) }, customTabsLauncher, onClosed,
        )
    }
}
