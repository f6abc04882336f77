package pl.ixdavia.android.lokalnie.smartdetailswebview.presentation

import app.di.AppComponent
import app.di.navigator
import app.di.remoteConfigService
import app.links.CustomTabsLauncher
import app.links.LifecycleObserverFactory
import app.render.ExcludedWebViewPathsFetcher
import environment.GetEnvironmentTypeWorker
import logging.Logger
import pl.ixdavia.android.lokalnie.core.webview.presentation.BaseWebViewClient
import pl.ixdavia.android.lokalnie.showoffer.presentation.injectSessionAwareWebView
import source.DefaultSource

/** FeatureComponent.injectSmartDetailsWebViewFragment over the application component (its router: the plain BaseWebViewClient). */
fun injectSmartDetailsWebViewFragment(appComponent: AppComponent, fragment: SmartDetailsWebViewFragment) {
    val environment = { GetEnvironmentTypeWorker(DefaultSource(), appComponent.remoteConfigService.get()) }
    injectSessionAwareWebView(appComponent, fragment, environment)
    fragment.customTabsLauncherFactory = LifecycleObserverFactory { CustomTabsLauncher(fragment.requireActivity(), it) }
    fragment.webViewRouterFactory = object : BaseWebViewClient.Factory {
        override fun create(customTabsLauncher: CustomTabsLauncher) = BaseWebViewClient(
            appComponent.navigator.get(), environment(), ExcludedWebViewPathsFetcher(appComponent.remoteConfigService.get()),
            object : Logger { override fun log(message: String) = Logger.log(message) },
            customTabsLauncher,
        )
    }
}
