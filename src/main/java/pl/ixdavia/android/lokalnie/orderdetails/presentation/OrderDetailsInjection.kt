/*
 * Wires an OrderDetailsFragment from the application component with the shared session-aware web
 * view members, a Custom Tabs launcher factory, a view model factory and a web view router
 * factory. The view model downloads files through the download manager, using the session token
 * from session preferences. The router reports URLs back through the callback the fragment passes
 * in. Every factory builds its object only when the fragment calls it.
 */
package pl.ixdavia.android.lokalnie.orderdetails.presentation

import app.auth.SessionTokenFetcher
import app.auth.SessionValueFetcher
import app.di.AppComponent
import app.di.navigator
import app.di.remoteConfigService
import app.links.CustomTabsLauncher
import app.links.LifecycleObserverFactory
import app.permission.PermissionRequester
import app.render.ExcludedWebViewPathsFetcher
import download.DownloadManagerRepository
import environment.GetEnvironmentTypeWorker
import logging.Logger
import orderdetails.OrderDetailsViewModel
import orderdetails.download.DownloadFileUseCase
import pl.ixdavia.android.lokalnie.showoffer.presentation.injectSessionAwareWebView
import source.DefaultSource

/**
 * FeatureComponent.injectOrderDetailsFragment over the application component (the web-view base's members as the
 * offer part makes them), with its view-model factory (31) and router factory (32).
 */
fun injectOrderDetailsFragment(appComponent: AppComponent, fragment: OrderDetailsFragment) {
    // Invoked once per created object, so the base injection, the view model and the router each
    // get their own environment worker.
    val environment = { GetEnvironmentTypeWorker(DefaultSource(), appComponent.remoteConfigService.get()) }
    injectSessionAwareWebView(appComponent, fragment, environment)
    // requireActivity runs only when the fragment invokes this lambda, not at injection.
    fragment.customTabsLauncherFactory = LifecycleObserverFactory { CustomTabsLauncher(fragment.requireActivity(), it) }
    fragment.orderDetailsViewModelFactory = object : OrderDetailsViewModel.ViewModelFactory {
        // The fragment supplies the permission requester at create time; the download use case
        // reads the session value through SessionValueFetcher over SessionTokenFetcher, which
        // reads sessionPreferences.
        override fun create(permissionRequester: PermissionRequester) = OrderDetailsViewModel(
            permissionRequester,
            DownloadFileUseCase(SessionValueFetcher(SessionTokenFetcher(appComponent.sessionPreferences.get())), DownloadManagerRepository(appComponent.application)),
            environment(), appComponent.resources(),
        )
    }
    fragment.webViewRouterFactory = object : OrderDetailsWebViewRouter.WebViewRouterFactory {
        // The fragment supplies urlCallback so the router can report URLs back to it; every other
        // argument comes from the application component.
        override fun create(customTabsLauncher: CustomTabsLauncher, urlCallback: (String) -> Unit) = OrderDetailsWebViewRouter(
            appComponent.navigator.get(), environment(), ExcludedWebViewPathsFetcher(appComponent.remoteConfigService.get()),
            object : Logger { override fun log(message: String) = Logger.log(message) },
            customTabsLauncher, urlCallback,
        )
    }
}
