/*
 * Wires the checkout fragment from the application component. injectBuyFragment first runs the
 * shared session-aware web-view injection, then sets the navigator, a custom-tabs launcher factory
 * and a router factory on the fragment. The fragment makes the router later through that factory,
 * once it holds a custom-tabs launcher and a back-press dispatcher. buyViewModel builds the view
 * model separately, from the component's resources and the application's debuggable flag.
 */
package pl.ixdavia.android.lokalnie.buy.presentation

import pl.ixdavia.android.lokalnie.showoffer.presentation.injectSessionAwareWebView
import android.content.pm.ApplicationInfo
import androidx.activity.OnBackPressedDispatcher
import app.analytics2.AnalyticsTrackerAdapter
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
import buy.BuyTracker
import environment.GetEnvironmentTypeWorker
import featureflag.RemoteConfigFeatureFlagRepository
import logging.Logger
import pl.ixdavia.android.lokalnie.buy.presentation.model.BuyViewModel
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
 * FeatureComponent.injectBuyFragment with its branches 1-7 and 8 (the checkout's router), over the application component;
 * the web-view base's view model as SessionAwareWebViewViewModel's callers make it.
 */
internal fun injectBuyFragment(appComponent: AppComponent, fragment: BuyFragment) {
    // This is a function rather than a value. Each call builds a fresh GetEnvironmentTypeWorker
    // over the remote config service fetched at that moment, so the shared injection and each
    // router get their own instance.
    val environment = { GetEnvironmentTypeWorker(DefaultSource(), appComponent.remoteConfigService.get()) }
    // Sets the dependencies of the session-aware web-view base, the same call the plain web-view
    // fragment's injection makes, with this screen's environment factory.
    injectSessionAwareWebView(appComponent, fragment, environment)
    fragment.webViewNavigator = appComponent.navigator.get()
    // requireActivity runs only when the factory is invoked, not now. The fragment must be
    // attached to an activity by then, or it throws IllegalStateException.
    fragment.customTabsLauncherFactory = LifecycleObserverFactory { CustomTabsLauncher(fragment.requireActivity(), it) }
    fragment.webViewRouterFactory = object : BuyWebViewRouter.Factory {
        // Each router gets its own excluded-paths fetcher, tracker and session-value fetcher,
        // built from the component's services at creation time. The logger only forwards each
        // message to Logger.log.
        override fun create(customTabsLauncher: CustomTabsLauncher, backPressedDispatcher: OnBackPressedDispatcher) = BuyWebViewRouter(
            appComponent.navigator.get(), environment(), ExcludedWebViewPathsFetcher(appComponent.remoteConfigService.get()),
            object : Logger { override fun log(message: String) = Logger.log(message) },
            BuyTracker(appComponent.analyticsSink.get()),
            SessionValueFetcher(RemoteConfigFeatureFlagRepository(appComponent.remoteConfigService.get())),
            customTabsLauncher, backPressedDispatcher,
        )
    }
}

/** The checkout's view model (BuyFragment `by viewModels()`): screenshots of the payment pages are allowed only in a debuggable build. */
fun buyViewModel(appComponent: AppComponent) = BuyViewModel(
    appComponent.resources(), appComponent.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0,
)
