package pl.ixdavia.android.lokalnie.orderdetails.presentation

import app.analytics2.AnalyticsTrackerAdapter
import app.auth.SessionTokenFetcher
import app.auth.SessionValueFetcher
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
import download.DownloadManagerRepository
import environment.GetEnvironmentTypeWorker
import logging.Logger
import orderdetails.OrderDetailsViewModel
import orderdetails.download.DownloadFileUseCase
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
 * FeatureComponent.injectOrderDetailsFragment over the application component (the web-view base's members as the
 * offer part makes them), with its view-model factory (31) and router factory (32).
 */
fun injectOrderDetailsFragment(appComponent: AppComponent, fragment: OrderDetailsFragment) {
    val environment = { GetEnvironmentTypeWorker(DefaultSource(), appComponent.remoteConfigService.get()) }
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
    fragment.customTabsLauncherFactory = LifecycleObserverFactory { CustomTabsLauncher(fragment.requireActivity(), it) }
    fragment.orderDetailsViewModelFactory = object : OrderDetailsViewModel.ViewModelFactory {
        override fun create(permissionRequester: PermissionRequester) = OrderDetailsViewModel(
            permissionRequester,
            DownloadFileUseCase(SessionValueFetcher(SessionTokenFetcher(appComponent.sessionPreferences.get())), DownloadManagerRepository(appComponent.application)),
            environment(), appComponent.resources(),
        )
    }
    fragment.webViewRouterFactory = object : OrderDetailsWebViewRouter.WebViewRouterFactory {
        override fun create(customTabsLauncher: CustomTabsLauncher, urlCallback: (String) -> Unit) = OrderDetailsWebViewRouter(
            appComponent.navigator.get(), environment(), ExcludedWebViewPathsFetcher(appComponent.remoteConfigService.get()),
            object : Logger { override fun log(message: String) = Logger.log(message) },
            customTabsLauncher, urlCallback,
        )
    }
}
