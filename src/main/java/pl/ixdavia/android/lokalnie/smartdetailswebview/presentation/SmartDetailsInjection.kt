package pl.ixdavia.android.lokalnie.smartdetailswebview.presentation

import app.analytics2.AnalyticsTrackerAdapter
import app.di.AppComponent
import app.di.analyticsSink
import app.di.locationProvider
import app.di.navigator
import app.di.remoteConfigService
import app.links.CustomTabsLauncher
import app.links.LifecycleObserverFactory
import app.render.ExcludedWebViewPathsFetcher
import environment.GetEnvironmentTypeWorker
import app.permission.PermissionRequester
import app.webview3.WebViewAnalyticsHandler
import logging.Logger
import pl.ixdavia.android.lokalnie.core.webview.presentation.BaseWebViewClient
import pl.ixdavia.android.lokalnie.core.webview.presentation.SessionAwareWebViewFragment
import pl.ixdavia.android.lokalnie.core.webview.presentation.SessionAwareWebViewViewModel
import pl.ixdavia.android.lokalnie.showoffer.presentation.chromeWebViewClientFactory
import pl.ixdavia.android.lokalnie.showoffer.presentation.flowWebViewClientFactory
import pl.ixdavia.android.lokalnie.showoffer.presentation.nativeEventBusFactory
import pl.ixdavia.android.lokalnie.showoffer.presentation.sessionAwareWebViewClientFactory
import pl.ixdavia.android.lokalnie.showoffer.presentation.webViewEventBusFactory
import pl.ixdavia.android.lokalnie.showoffer.presentation.webViewSettingsApplier
import pl.ixdavia.lokalnie.tracker.analytics.webview.WebViewTrackerImpl
import source.DefaultSource

/** FeatureComponent.injectSmartDetailsWebViewFragment over the application component (its router: the plain BaseWebViewClient). */
fun injectSmartDetailsWebViewFragment(appComponent: AppComponent, fragment: SmartDetailsWebViewFragment) {
    val environment = { GetEnvironmentTypeWorker(DefaultSource(), appComponent.remoteConfigService.get()) }
    injectSessionAwareWebViewFragment(appComponent, fragment, environment)
    fragment.customTabsLauncherFactory = LifecycleObserverFactory { CustomTabsLauncher(fragment.requireActivity(), it) }
    fragment.webViewRouterFactory = object : BaseWebViewClient.Factory {
        override fun create(customTabsLauncher: CustomTabsLauncher) = BaseWebViewClient(
            appComponent.navigator.get(), environment(), ExcludedWebViewPathsFetcher(appComponent.remoteConfigService.get()),
            object : Logger { override fun log(message: String) = Logger.log(message) },
            customTabsLauncher,
        )
    }
}

/** The web-view base's members (SessionAwareWebViewFragment), as FeatureComponent sets them for each web-view screen. */
fun injectSessionAwareWebViewFragment(appComponent: AppComponent, fragment: SessionAwareWebViewFragment, environment: () -> GetEnvironmentTypeWorker) {
    fragment.navigator = appComponent.navigator.get()
    fragment.webViewSettingsApplier = webViewSettingsApplier(appComponent)
    fragment.sessionAwareWebViewClientFactory = sessionAwareWebViewClientFactory(appComponent, environment)
    fragment.chromeWebViewClientFactory = chromeWebViewClientFactory()
    fragment.flowWebViewClientFactory = flowWebViewClientFactory()
    fragment.webViewEventBusFactory = webViewEventBusFactory(appComponent)
    fragment.nativeEventBusFactory = nativeEventBusFactory(appComponent)
    fragment.environmentWorker = environment()
    fragment.viewModelFactory = object : SessionAwareWebViewViewModel.Factory {
        override fun create(locationPermissionHandler: PermissionRequester) = SessionAwareWebViewViewModel(
            environment(), appComponent.locationProvider.get(),
            WebViewAnalyticsHandler(WebViewTrackerImpl(appComponent.analyticsSink.get()), appComponent.analyticsSink.get() as AnalyticsTrackerAdapter),
            locationPermissionHandler,
        )
    }
}
