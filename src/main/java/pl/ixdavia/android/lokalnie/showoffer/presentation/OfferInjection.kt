/*
 * Builds, from the application component's providers, the members of the offer page, the members
 * that every session-aware web-view screen shares, and the factories of the thank-you page and the
 * restriction dialog. Each inject function writes into a fragment's fields. The view-model and
 * client factories are objects whose create methods call the providers only when the fragment asks
 * for a new instance. The small factory functions are used both by injectHybridShowOfferFragment
 * and by injectSessionAwareWebView, so a change to one of them changes both kinds of screen.
 */
package pl.ixdavia.android.lokalnie.showoffer.presentation

import app.di.locationProvider
import app.permission.PermissionRequester
import pl.ixdavia.android.lokalnie.core.webview.presentation.SessionAwareWebViewFragment
import pl.ixdavia.android.lokalnie.core.webview.presentation.SessionAwareWebViewViewModel
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.lifecycle.LifecycleCoroutineScope
import app.analytics2.AnalyticsTrackerAdapter
import app.auth.SessionTokenFetcher
import app.auth.ValueFetcher
import app.core.compat.PackageInfoProvider
import network.interceptor.ApolloClientProvider
import app.di.AppComponent
import app.di.analyticsSink
import app.di.firebaseAnalyticsTracker
import app.di.apolloClient
import app.di.cmuidProvider
import app.di.followingOfferRepository
import app.di.moshi
import app.di.navigator
import app.di.remoteConfigService
import app.di.networkStatusTracker
import app.di.sessionRepository
import app.di.userProfileRepository
import app.garralin.ShouldShowSurveyUseCase
import app.garralin.ShowSurveyUseCase
import app.rating.RateAppCondition
import app.rating.RatePreferences
import app.review.ReviewLauncher
import app.talvadex.WelviTixAcceptanceClearUseCase
import app.thankyoupage.PaymentChangesMergerUseCase
import app.thankyoupage.RetryPaymentUseCase
import app.thankyoupage.ThankYouPageDetailsUseCase
import app.thankyoupage.ThankYouPageFetchUseCase
import app.thankyoupage.ThankYouPageFlowUseCase
import app.usecase.CompositeUseCase
import app.usecase.TrackerOrDraftUseCase
import app.userprofile2.UserProfileUseCase
import app.welvitix.WelviTixViewModel
import featureflag.RemoteConfigFeatureFlagRepository
import featureflags.FeatureFlagReader
import kotlinx.coroutines.flow.SharingStarted
import pl.ixdavia.android.lokalnie.core.contenterestriction.presentation.WelviTixArg
import pl.ixdavia.android.lokalnie.core.contenterestriction.presentation.WelviTixDialogFragment
import pl.ixdavia.android.lokalnie.thankyoupage.presentation.ThankYouPageFragment
import pl.ixdavia.android.lokalnie.thankyoupage.presentation.ThankYouPageViewModel
import pl.ixdavia.lokalnie.tracker.analytics.buy.BuyTrackerImpl
import thankyoupage.data.PurchaseMapper
import thankyoupage.data.ThankYouPageDependencies
import thankyoupage.data.ThankYouPageRepositoryImpl
import utils.ColorUtils
import app.following.StatusChangesUseCase
import app.following2.FollowingStatusSource
import app.labels.DeviceInfo
import app.labels.UserAgentBuilder
import app.links.CustomTabsLauncher
import app.links.LifecycleObserverFactory
import app.render.ExcludedWebViewPathsFetcher
import app.render.SwitchingAction
import app.security.DataDomeProvider
import app.session.data.AllegroTokenLocalSource
import app.session.data.AllegroTokenRepositoryImpl
import app.showoffer.HybridShowOfferViewModel
import app.talvadex.GetWelviTixAcceptanceChangesUseCase
import app.talvadex.WelviTixAcceptanceCheckUseCase
import app.webview.bridge.EventRecorder
import app.webview.bridge.NativeEventBus
import app.webview.bridge.WebViewEventDispatcher
import app.webview.session.CookieSyncGroup
import app.webview.session.SessionWebViewCallbacks
import app.webview.session.WebViewSettingsApplier
import app.webview2.FlowWebViewChromeClient
import app.webview2.FlowWebViewClient
import app.webview2.SessionAwareWebViewClient
import app.webview3.GetAuthorizedRequestUseCase
import app.webview3.WebViewAnalyticsHandler
import app.webview4.WebViewAnalytics
import co.datadome.sdk.DataDomeInterceptor
import environment.EnvironmentWorker
import environment.GetEnvironmentTypeWorker
import gallery.presentation.GalleryScrollCounter
import logging.Logger
import offerdetails.GetOfferDetailsUseCase
import offerdetails.OfferDetailsRepositoryImpl
import offerdetails.TrackingAction
import pl.ixdavia.lokalnie.tracker.analytics.offer.OfferTrackerImpl
import pl.ixdavia.lokalnie.tracker.analytics.webview.WebViewTrackerImpl
import snackbar.SnackbarEffectHandlerImpl
import source.DefaultSource
import welvitix.WelviTixPreferences
import welvitix.WelviTixRepositoryImpl

/**
 * The injection of the offer part's screens inside MainActivity. The offer page's, as FeatureComponent.injectHybridShowOfferFragment and its SwitchingProvider branches
 * (1-5, 7 web-view clients, 37 view model, 38 router) make it, over the application component: for the fragment
 * components that host the page while FeatureComponent is not built.
 */
fun injectHybridShowOfferFragment(appComponent: AppComponent, fragment: HybridShowOfferFragment) {
    // environment is a lambda, not a value. Each call builds a new GetEnvironmentTypeWorker over
    // the remote config service, so the view model, each web-view client and each router get a
    // worker of their own.
    val environment = { GetEnvironmentTypeWorker(DefaultSource(), appComponent.remoteConfigService.get()) }
    // The repository entry is resolved once for each injection, but its get() is called inside
    // create, so the repository is read when a view model is made. injectWelviTixDialogFragment
    // uses the same key.
    val welviTix = welviTixRepository(appComponent)
    fragment.viewModelFactory = object : HybridShowOfferViewModel.HybridShowOfferViewModelFactory {
        override fun create(offerId: String, archiveKey: String, archiveId: String, entryPoint: String): HybridShowOfferViewModel {
            // Each view model gets one acceptance check. The offer-details use case and the
            // acceptance-changes use case share it, so both read the same session preferences and
            // restriction repository.
            val acceptance = WelviTixAcceptanceCheckUseCase(appComponent.sessionPreferences.get(), welviTix.get())
            // One analytics sink feeds both the offer tracker and the web-view tracker of this
            // view model.
            val sink = appComponent.analyticsSink.get()
            return HybridShowOfferViewModel(
                offerId, archiveKey, archiveId, entryPoint,
                GetOfferDetailsUseCase(OfferDetailsRepositoryImpl(appComponent.apolloClient.get()), acceptance),
                environment(),
                GetWelviTixAcceptanceChangesUseCase(welviTix.get(), acceptance),
                StatusChangesUseCase(FollowingStatusSource(appComponent.followingOfferRepository.get())),
                TrackingAction(OfferTrackerImpl(sink)),
                WebViewAnalyticsHandler(WebViewTrackerImpl(sink), appComponent.firebaseAnalyticsTracker.get()),
            )
        }
    }
    fragment.galleryCounter = GalleryScrollCounter(DefaultSource())
    fragment.followingOfferEffectSnackbarHandler = SnackbarEffectHandlerImpl()
    fragment.webViewSettingsApplier = webViewSettingsApplier(appComponent)
    fragment.sessionAwareWebViewClientFactory = sessionAwareWebViewClientFactory(appComponent, environment)
    fragment.chromeWebViewClientFactory = chromeWebViewClientFactory()
    fragment.flowWebViewClientFactory = flowWebViewClientFactory()
    fragment.webViewEventBusFactory = webViewEventBusFactory(appComponent)
    fragment.nativeEventBusFactory = nativeEventBusFactory(appComponent)
    // requireActivity runs when the fragment calls the factory, not during injection. If the
    // factory is called while the fragment is not attached to an activity, requireActivity throws
    // IllegalStateException.
    fragment.customTabsLauncherFactory = LifecycleObserverFactory { CustomTabsLauncher(fragment.requireActivity(), it) }
    // The factory's single argument goes last. Before it come the navigator, a new environment
    // worker, an ExcludedWebViewPathsFetcher over remote config, and a Logger that forwards each
    // message to Logger.log.
    fragment.webViewRouterFactory = HybridShowOfferWebViewRouter.HybridShowOfferWebViewRouterFactory {
        HybridShowOfferWebViewRouter(
            appComponent.navigator.get(), environment(), ExcludedWebViewPathsFetcher(appComponent.remoteConfigService.get()),
            object : Logger { override fun log(message: String) = Logger.log(message) }, it,
        )
    }
    // apply sets apiEndpoints before the field is assigned, so the fragment never gets a worker
    // without endpoints.
    fragment.offerTracker = EnvironmentWorker(DefaultSource()).apply { apiEndpoints = appComponent.apiEndpoints.get() }
    fragment.navigator = appComponent.navigator.get()
}

/**
 * SessionAwareWebViewFragment's injected members, as FeatureComponent sets them for every session-aware web-view screen;
 * the screens' own members (router, custom tabs) are set by their injection functions.
 */
fun injectSessionAwareWebView(appComponent: AppComponent, fragment: SessionAwareWebViewFragment, environment: () -> GetEnvironmentTypeWorker) {
    // The navigator, the settings applier, the client factories and the event-bus factories come
    // from the same functions the offer page uses.
    fragment.navigator = appComponent.navigator.get()
    fragment.webViewSettingsApplier = webViewSettingsApplier(appComponent)
    fragment.sessionAwareWebViewClientFactory = sessionAwareWebViewClientFactory(appComponent, environment)
    fragment.chromeWebViewClientFactory = chromeWebViewClientFactory()
    fragment.flowWebViewClientFactory = flowWebViewClientFactory()
    fragment.webViewEventBusFactory = webViewEventBusFactory(appComponent)
    fragment.nativeEventBusFactory = nativeEventBusFactory(appComponent)
    // This worker belongs to the fragment. Each view model created later calls environment again
    // and gets a separate worker.
    fragment.environmentWorker = environment()
    // The permission requester comes from the fragment at create time, and the location provider
    // and the trackers are pulled from the application component at that same moment.
    fragment.viewModelFactory = object : SessionAwareWebViewViewModel.Factory {
        override fun create(locationPermissionHandler: PermissionRequester) = SessionAwareWebViewViewModel(
            environment(), appComponent.locationProvider.get(),
            WebViewAnalyticsHandler(WebViewTrackerImpl(appComponent.analyticsSink.get()), appComponent.firebaseAnalyticsTracker.get()),
            locationPermissionHandler,
        )
    }
}

/** The web-view pieces FeatureComponent's SwitchingProvider branches 1-5 make (the offer page and the web-view base fragments take them). */
fun webViewSettingsApplier(appComponent: AppComponent) = WebViewSettingsApplier(
    SwitchingAction(UserAgentBuilder(PackageInfoProvider(appComponent.application), DeviceInfo(), appComponent.cmuidProvider.get()), 1)
)

/**
 * Each create builds a new authorized-request chain: a session token fetcher, a value fetcher over
 * a token repository on the app's Apollo client, and a new environment worker. urlHandler,
 * bridgeConfig, backHistoryEnabled and scope pass through unchanged, after the request use case
 * and the analytics.
 */
fun sessionAwareWebViewClientFactory(appComponent: AppComponent, environment: () -> GetEnvironmentTypeWorker) =
    object : SessionAwareWebViewClient.WebViewClientFactory {
        override fun create(
            urlHandler: SessionWebViewCallbacks,
            bridgeConfig: EventRecorder,
            backHistoryEnabled: Boolean,
            scope: LifecycleCoroutineScope,
        ) = SessionAwareWebViewClient(
            GetAuthorizedRequestUseCase(
                SessionTokenFetcher(appComponent.sessionPreferences.get()),
                ValueFetcher(AllegroTokenRepositoryImpl(ApolloClientProvider(appComponent.apolloClient.get()), AllegroTokenLocalSource())),
                environment(),
            ),
            WebViewAnalytics(appComponent.analyticsSink.get(), appComponent.application),
            urlHandler, bridgeConfig, backHistoryEnabled, scope,
        )
    }

/**
 * The parameter named impl is the coroutine scope that the chrome client is built on.
 */
fun chromeWebViewClientFactory() = object : FlowWebViewChromeClient.Factory {
    override fun create(impl: LifecycleCoroutineScope) = FlowWebViewChromeClient(impl)
}

/**
 * Wraps the given web-view client and chrome client. Cookie sync works on
 * CookieManager.getInstance(), the process-wide WebView cookie store, with DataDomeStandIn as its
 * provider, so every flow client syncs into one store.
 */
fun flowWebViewClientFactory() = object : FlowWebViewClient.Factory {
    override fun create(webViewClient: SessionAwareWebViewClient, chromeClient: FlowWebViewChromeClient) =
        FlowWebViewClient(webViewClient, chromeClient, CookieSyncGroup(CookieManager.getInstance(), DataDomeStandIn), DefaultSource())
}

/**
 * Each dispatcher is bound to the WebView passed in and uses the application's Moshi.
 */
fun webViewEventBusFactory(appComponent: AppComponent) = object : WebViewEventDispatcher.WebViewEventDispatcherFactory {
    override fun create(webView: WebView) = WebViewEventDispatcher(appComponent.moshi.get(), webView)
}

/**
 * Each bus is bound to the lifecycle scope passed in and uses the application's Moshi.
 */
fun nativeEventBusFactory(appComponent: AppComponent) = object : NativeEventBus.NativeEventBusFactory {
    override fun create(scope: LifecycleCoroutineScope) = NativeEventBus(appComponent.moshi.get(), scope)
}

/** FeatureComponent.injectThankYouPageFragment with its branch 42 (ThankYouPageViewModel.Factory), over the application component. */
fun injectThankYouPageFragment(appComponent: AppComponent, fragment: ThankYouPageFragment) {
    fragment.navigator = appComponent.navigator.get()
    fragment.rateAppManager = ReviewLauncher()
    fragment.viewModelFactory = object : ThankYouPageViewModel.Factory {
        override fun create(transactionId: String): ThankYouPageViewModel {
            // Each view model gets one repository, shared by the fetch, flow, details and
            // retry-payment use cases. SharingStarted.WhileSubscribed() with no arguments starts
            // sharing at the first subscriber and stops as soon as the last one leaves.
            val repository = ThankYouPageRepositoryImpl(PurchaseMapper(), ThankYouPageDependencies(
                appComponent.apolloClient.get(), appComponent.networkStatusTracker.get(), appComponent.sessionRepository.get(), SharingStarted.WhileSubscribed(),
            ))
            // remoteConfig feeds both the environment worker and the survey feature-flag reader,
            // and rating backs both RateAppCondition and CompositeUseCase.
            val remoteConfig = appComponent.remoteConfigService.get()
            val rating = RatePreferences(appComponent.application)
            // UserProfileUseCase receives its repository through apply, after construction and
            // before the view model gets it.
            return ThankYouPageViewModel(
                transactionId,
                ThankYouPageFetchUseCase(repository),
                GetEnvironmentTypeWorker(DefaultSource(), remoteConfig),
                UserProfileUseCase().apply { this.repository = appComponent.userProfileRepository.get() },
                TrackerOrDraftUseCase(BuyTrackerImpl(appComponent.analyticsSink.get())),
                PaymentChangesMergerUseCase(ThankYouPageFlowUseCase(repository), ThankYouPageDetailsUseCase(repository)),
                ShouldShowSurveyUseCase(FeatureFlagReader(RemoteConfigFeatureFlagRepository(remoteConfig))),
                ShowSurveyUseCase(ColorUtils()),
                RateAppCondition(rating),
                CompositeUseCase(rating),
                RetryPaymentUseCase(repository),
            )
        }
    }
}

/** FeatureComponent.injectWelviTixDialogFragment with its branch 15, over the application component (one restriction store app-wide). */
fun injectWelviTixDialogFragment(appComponent: AppComponent, fragment: WelviTixDialogFragment) {
    // The repository is looked up on each create, through the same key that the offer page uses.
    fragment.viewModelFactory = object : WelviTixViewModel.Factory {
        override fun create(restrictionArg: WelviTixArg) = WelviTixViewModel(WelviTixAcceptanceClearUseCase(welviTixRepository(appComponent).get()), restrictionArg)
    }
}

/**
 * Both the offer page and the restriction dialog go through this one key, so changing the key or
 * the builder changes what both of them get.
 */
private fun welviTixRepository(appComponent: AppComponent) =
    appComponent.singleton("welviTixRepository") { WelviTixRepositoryImpl(WelviTixPreferences(appComponent.application)) }

/** The DataDome SDK stand-in (co.datadome.sdk) issues no token: its interceptor passes requests on, no cookie is set. */
private object DataDomeStandIn : DataDomeProvider {
    /**
     * Makes a new interceptor on every call.
     */
    override fun getInterceptor() = DataDomeInterceptor()
    override fun getToken(): String? = null
}
