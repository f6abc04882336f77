/*
 * Builds the objects the feature screens need and assigns them to fragment fields. Each inject
 * method fills one fragment's fields from three sources: the helper methods, which build a new
 * object on every call; the 43 provider fields, which supply factory objects; and appComponent and
 * activityComponent, which supply everything else. Each provider field is paired by number with a
 * branch of SwitchingProvider.get. That branch returns a factory whose create method builds a view
 * model, router or web view client from component dependencies only when the screen calls it. The
 * companion helpers build small objects that several of those branches share.
 */
package app.di

import account.data.AccountRepository
import account.domain.AccountDetailsUseCase
import account.domain.AccountStatusUseCase
import address.search.AddressDetailsHandler
import syvoza.SyvoZaFragment
import analytics.tracker.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.webkit.WebView
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import app.chat.offeractions.ChatConversationOfferActionsViewModel
import app.labels.DeviceInfo
import app.labels.UserAgentBuilder
import app.links.CustomTabsLauncher
import app.links.LifecycleObserverFactory
import app.listing.scroll.OfferCounter
import app.listing.search.FiltersBarViewModel
import app.listing.search.ListingViewModel
import seller.SellerListingViewModel
import app.listing.seller.SellerListingSource
import seller.listing.SellerListingUrlUseCase
import orderdetails.download.DownloadFileUseCase
import app.render.ExcludedWebViewPathsFetcher
import app.render.SwitchingAction
import app.webview4.WebViewAnalytics
import app.webview.bridge.NativeEventBus
import app.webview.bridge.WebViewEventBus
import app.webview.bridge.WebViewEventListener
import app.webview.handler.LocationHelper
import app.webview3.WebViewAnalyticsHandler
import app.webview.session.SessionWebViewCallbacks
import app.webview.session.WebViewSettingsApplier
import app.webview2.FlowWebViewChromeClient
import app.webview2.FlowWebViewClient
import app.webview2.SessionWebViewClient
import categories2.CategoryMapper
import categories.repository.CategoriesRepositoryImpl
import categories.viewmodel.CategoriesViewModel
import app.categories3.CategoryRef
import app.ui.base.ChatConversationsFragment
import chat.conversations.domain.ConversationsPagingSource
import chat.conversations.domain.GetConversationsUseCase
import chat.conversations.ChatConversationsViewModel
import chat.conversation.usecase.AcceptBuyNowRequestUseCase
import chat.domain.ChatEventTracker
import chat.conversation.usecase.ChatMessageDraftUseCase
import chat.domain.ConversationsUrlUseCase
import chat.conversation.usecase.CreateAndSendChatMessagesUseCase
import chat.conversation.usecase.GetBuyNowRequestDataUseCase
import chat.conversation.usecase.GetChatByCartUseCase
import chat.conversation.usecase.GetChatBySubjectUseCase
import chat.domain.GetChatConversationByIdUseCase
import chat.conversation.usecase.GetChatMessagesUseCase
import chat.conversation.usecase.ObserveChatConversationUseCase
import chat.conversation.usecase.ObserveConversationPagingUseCase
import chat.domain.OfferStatusUseCase
import chat.conversation.usecase.PriceActionUseCase
import chat.conversation.usecase.ProposePriceUseCase
import chat.conversation.usecase.RejectBuyNowRequestUseCase
import chat.conversation.usecase.SendChatMessageUseCase
import chat.conversation.usecase.UpdatePriceUseCase
import chat.mapper.ChatMessageMapper
import chat.messages.ChatConversationMessagesViewModel
import chat.model.ChatTarget
import chat.parser.ChatUrlSegmentParser
import chat.conversation.data.ChatMessageRepositoryImpl
import chat.tracking.ChatTracker
import dagger.internal.Preconditions
import lanralix.LanralixActionUseCase
import alvivan.state.AlviVanResultState
import environment.EnvironmentWorker
import featureflags.FeatureFlagReader
import feedback.ConsentsValidator
import app.garralin.ShowSurveyUseCase
import filters.choice.ChoiceViewModel
import filters.repository.FilterRepositoryImpl
import filters.validation.NumericParser
import filters.validation.ValidationRules
import app.filters.listing.FiltersViewModel
import following.data.FollowingOfferRepository
import following.domain.FollowOfferUseCase
import app.following.ui.FollowingListingFragment
import form.args.FormArgs
import form.category.CategoryPickerFragment
import form.namedescription.presentation.PhotoNameDescriptionFragment
import form.namedescription.presentation.WebViewDescriptionEditorFragment
import form.extendedparameter.ClearNoLongerValidParametersUseCase
import form.extendedparameter.DraftInfoMapper
import form.extendedparameter.DraftParametersMapper
import form.tracking.FormTrackingUseCase
import form.usecase.ClearDraftUseCase
import form.usecase.DeleteDraftUseCase
import draft.dialog.DialogActionUseCase
import form.usecase.DraftInfoUseCase
import form.usecase.LoadDraftUseCase
import form.usecase.SubmitFormUseCase
import form.usecase.SyncDraftUseCase
import form.usecase.UpdateDraftUseCase
import app.welcome.WelcomeScreenPreferences
import gallery.presentation.GalleryScrollCounter
import gdpr.webview.GdprWebViewClient
import gdpr.webview.GdprWebViewFragment
import gdpr.webview.GdprWebViewFragment.NavigateBackAction
import tordelix.TordeLixViewModel
import carousels.CarouselsViewModel
import homepage.categories.HomepageCategoriesViewModel
import homepage.header.HeaderViewModel
import homepage.listing.HomepageListingViewModel
import app.homepage.domain.TrackHomepageEventUseCase
import homepage3.HomepageViewModel
import intent.IntentHelper
import io.StoriesRepositoryHelper
import io.StoriesSource
import listing.domain.ListingSourceImpl
import listing.domain.ListingTrackerImpl
import listing.domain.SearchListingUseCase
import listing.sorting.SortingOptions
import locationsearch.LocationSearchViewModel
import location.select.LocationSelectViewModel
import logging.EventLogger
import credentials.login.CredentialsLoginFragment
import oneclick.login.OneClickLoginSheet
import app.sociallogin.ui.SocialLoginFragment
import map.MapController
import app.map.view.MapFragmentDelegate
import app.more.fetch.MoreFetchUseCase
import app.sync.SmartSyncUseCase
import offerdetails.GetOfferDetailsUseCase
import offerdetails.domain.OfferStatsUseCase
import offers2.OfferDeleteUseCase
import offers2.OfferLookupUseCase
import offers2.OfferUpdateUseCase
import app.hilt.ui.OfferActionsBottomSheet
import app.hilt.ui.OffersFragment
import offers.ui.OffersViewStateMapper
import alloffers.toolbar.OffersViewModel
import orderdetails.OrderDetailsViewModel
import app.permission.PermissionRequester
import pickuppoint.map.DeliveryOptionsMapLoader
import pickuppoint.map.MapBoundsUseCase
import pickuppoint.map.PickupPointMapLoader
import pickuppoint.map.presentation.PickupPointMapViewModel
import pl.ixdavia.android.lokalnie.alloffers.presentation.AllOffersFragment
import pl.ixdavia.android.lokalnie.alloffers.presentation.model.OffersTabType
import pl.ixdavia.android.lokalnie.buy.presentation.BuyFragment
import pl.ixdavia.android.lokalnie.buy.presentation.BuyWebViewRouter
import pl.ixdavia.android.lokalnie.categories.presentation.CategoriesFragment
import pl.ixdavia.android.lokalnie.chatv2.binder.presentation.ChatBinderFragment
import pl.ixdavia.android.lokalnie.chatv2.conversation.presentation.compose.ChatConversationFragment
import pl.ixdavia.android.lokalnie.lanralix.presentation.LanralixFragment
import pl.ixdavia.android.lokalnie.lanralix.presentation.LanralixViewModel
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.OpenedFrom
import pl.ixdavia.android.lokalnie.alvivan.presentation.AlviVanResultFragment
import pl.ixdavia.android.lokalnie.alvivan.presentation.AlviVanPresenter
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import pl.ixdavia.android.lokalnie.compose.OrdersFragmentCompose
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import pl.ixdavia.android.lokalnie.core.contenterestriction.presentation.WelviTixArg
import pl.ixdavia.android.lokalnie.core.contenterestriction.presentation.WelviTixDialogFragment
import pl.ixdavia.android.lokalnie.core.webview.presentation.BaseWebViewClient
import pl.ixdavia.android.lokalnie.core.webview.presentation.DefaultSessionAwareWebViewFragment
import pl.ixdavia.android.lokalnie.core.webview.presentation.WebViewLocationDelegate
import pl.ixdavia.android.lokalnie.filters.presentation.FiltersFragment
import pl.ixdavia.android.lokalnie.filters.presentation.choice.ChoiceFragment
import pl.ixdavia.android.lokalnie.filters.presentation.choice.SelectableParameterData
import pl.ixdavia.android.lokalnie.filters.presentation.validation.FiltersValidator
import pl.ixdavia.android.lokalnie.following.presentation.FollowingFragment
import pl.ixdavia.android.lokalnie.form.main.presentation.FormViewModel
import pl.ixdavia.android.lokalnie.form.main.presentation.ZenreRixFragment
import pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.FormThankYouFragment
import pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.FormThankYouViewModel
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.DraraRixFragment
import pl.ixdavia.android.lokalnie.homepage.presentation.HomepageFragment
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import pl.ixdavia.android.lokalnie.listing.seller.presentation.SellerListingFragment
import pl.ixdavia.android.lokalnie.location.presentation.search.LocationSearchFragment
import pl.ixdavia.android.lokalnie.location.presentation.select.LocationSelectFragment
import pl.ixdavia.android.lokalnie.login.presentation.LoginFormFragment
import pl.ixdavia.android.lokalnie.more.presentation.LicensesFragment
import pl.ixdavia.android.lokalnie.more.presentation.MoreFragment
import pl.ixdavia.android.lokalnie.more.presentation.MoreViewModel
import pl.ixdavia.android.lokalnie.more.presentation.billing.BillingPaymentFragment
import pl.ixdavia.android.lokalnie.more.presentation.billing.BillingWebViewClient
import pl.ixdavia.android.lokalnie.more.presentation.consents.ConsentsFragment
import pl.ixdavia.android.lokalnie.navigation.model.LanralixNavigationArg
import pl.ixdavia.android.lokalnie.navigation.model.GrantedCoins
import pl.ixdavia.android.lokalnie.navigation.model.PickupPointMapArguments
import pl.ixdavia.android.lokalnie.onboarding.presentation.ui.OnboardingFragment
import pl.ixdavia.android.lokalnie.orderdetails.presentation.OrderDetailsFragment
import pl.ixdavia.android.lokalnie.orderdetails.presentation.OrderDetailsWebViewRouter
import pl.ixdavia.android.lokalnie.orders.presentation.OrdersFragment
import pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption.FilterDeliveryOptionsFragment
import pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption.model.FilterDeliveryOptionsArguments
import pl.ixdavia.android.lokalnie.pickuppoint.map.presentation.MarkerIconProvider
import pl.ixdavia.android.lokalnie.pickuppoint.map.presentation.PickupPointMapFragment
import pl.ixdavia.android.lokalnie.search.presentation.SearchFragment
import pl.ixdavia.android.lokalnie.selling.presentation.SellingFragment
import pl.ixdavia.android.lokalnie.services.mobile.contract.map.MobileServicesMapFragment
import pl.ixdavia.android.lokalnie.showoffer.presentation.HybridShowOfferFragment
import pl.ixdavia.android.lokalnie.showoffer.presentation.HybridShowOfferWebViewRouter
import pl.ixdavia.android.lokalnie.smartdetailswebview.presentation.SmartDetailsWebViewFragment
import pl.ixdavia.android.lokalnie.sorting.presentation.SortingFragment
import pl.ixdavia.android.lokalnie.sponsor.presentation.PromotedOfferSponsorFragment
import pl.ixdavia.android.lokalnie.stories.presentation.StoriesFragment
import pl.ixdavia.android.lokalnie.stories.presentation.StoriesViewModel
import pl.ixdavia.android.lokalnie.thankyoupage.presentation.ThankYouPageFragment
import pl.ixdavia.android.lokalnie.thankyoupage.presentation.ThankYouPageViewModel
import pl.ixdavia.lokalnie.tracker.analytics.form.FormTracker
import provider.Provider
import app.rating.RateAppCondition
import restriction.domain.CheckRestrictionUseCase
import app.talvadex.WelviTixAcceptanceClearUseCase
import restriction.domain.SessionRestrictionCheckerFactory
import app.welvitix.WelviTixViewModel
import scoping.ScopedProviders
import scroll.ScrollToTopHelper
import search.suggestions.usecase.DeleteSearchHistoryUseCase
import search.domain.GetSearchSuggestionsUseCase
import search.suggestions.usecase.ObserveSearchHistoryUseCase
import search.suggestions.usecase.SaveSearchHistoryUseCase
import search.suggestions.usecase.TrackSearchUseCase
import search.suggestions.usecase.UpdateSearchHistoryUseCase
import search.model.SearchViewModel
import app.showoffer.HybridShowOfferViewModel
import snackbar.SnackbarEffectHandlerImpl
import sorting.domain.SortingUseCase
import sorting.presentation.SortingViewModel
import source.DefaultSource
import colormodel.PromotedOfferSponsorViewModel
import app.thankyoupage.PaymentChangesMergerUseCase
import app.thankyoupage.RetryPaymentUseCase
import app.thankyoupage.ThankYouPageDetailsUseCase
import app.thankyoupage.ThankYouPageFetchUseCase
import app.thankyoupage.ThankYouPageFlowUseCase
import tracking.EventTracker
import tracking.ListingEventTracker
import tracking.OffersEventTracker
import tracking.RateAppEventTracker
import ui.input.InputPresenterFactory
import usecase.FetchingUseCase
import app.auth.LogoutUseCase
import usecase.ObservingUseCase
import usecase.TokenFetcher
import app.auth.ValueFetcher
import utils.ColorUtils
import verification.VerificationFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import webview.content.ContentWebViewFragment
import buy.BuyTracker
import deliveryoptions.FilterDeliveryOptionsViewModel
import pickuppoint.deliveryoption.ui.FilterDeliveryOptionsViewState
import address.data.AddressApi

/**
 * Extends FeatureComponentBase, whose inject methods it overrides. Construction runs init, which
 * creates every provider object at once. Inject methods assume init has already finished, because
 * they read the provider fields it assigns.
 */
class FeatureComponent(
  appComponent: AppComponent,
  activityComponentBuilder: ComponentBuilder,
  activityComponent: ActivityComponent
) : FeatureComponentBase() {

  /**
   * The companion helpers and many SwitchingProvider branches read this as
   * featureComponent.appComponent, so those branches resolve their dependencies through this
   * instance's component.
   */
  val appComponent: AppComponent = appComponent

  /**
   * Supplies the activity itself, used by createIntentHelper, and activity-bound values such as
   * resendOtpAction, uiEventsMiddleware, externalCredentialsProvider and the Hilt view model
   * factory factory.
   */
  val activityComponent: ActivityComponent = activityComponent

  /**
   * Returns a new WebViewSettingsApplier on every call, so each web view fragment injected below
   * gets its own instance rather than a shared one.
   */
  fun createWebViewSettingsApplier(): WebViewSettingsApplier {
    val appComponent = appComponent
    // The user agent is assembled from shared preferences, a new DeviceInfo and the value
    // cmuidProvider returns at this moment, so that value is fixed at injection time. The builder
    // is wrapped in SwitchingAction with the literal argument shown before it reaches the applier.
    return WebViewSettingsApplier(SwitchingAction(UserAgentBuilder(appComponent.createSharedPrefs(), DeviceInfo(), appComponent.cmuidProvider.get()), 1))
  }

  /**
   * The worker gets a new DefaultSource through its constructor, while apiEndpoints is assigned as
   * a property afterwards. The web view fragments and many SwitchingProvider branches call this
   * helper, and each call yields a separate worker.
   */
  fun createEnvironmentWorker(): EnvironmentWorker {
    val environmentWorker = EnvironmentWorker(DefaultSource())
    // This assignment must stay before the return, because callers use the worker as soon as they
    // receive it and a worker returned earlier would lack the endpoints read from appComponent.
    environmentWorker.apiEndpoints = appComponent.apiEndpoints.get()
    return environmentWorker
  }

  /**
   * Builds a new IntentHelper bound to the activity from activityComponent, together with a new
   * AnalyticsTracker over the shared analytics sink. PhotoNameDescriptionFragment and
   * ChatConversationFragment are its callers; the latter stores it in a field named fileProvider.
   */
  fun createIntentHelper(): IntentHelper {
    val activity: Activity = activityComponent.activity
    val appComponent = appComponent
    // The authority is a fixed prefix joined with ".fileprovider". Kotlin string concatenation
    // never yields null, so the checkNotNull that follows cannot throw on this value.
    val authority = "pl.ixdavia.android.lokalnie" + ".fileprovider"
    Preconditions.checkNotNull(authority)
    val analyticsTracker = AnalyticsTracker(appComponent.analyticsSink.get())
    return IntentHelper(activity, authority, analyticsTracker)
  }

  /**
   * The provider fields below have no initializers. Kotlin accepts that only because init assigns
   * each of them exactly once, so removing an assignment there is a compile error.
   */
  val offersViewModelFactoryProvider: Provider<OffersViewModel.Factory>

  /**
   * Together with the chrome, flow, event bus, native bus and location factories below, this forms
   * the set that most web view fragments receive in their inject methods.
   */
  val sessionWebViewClientFactoryProvider: Provider<SessionWebViewClient.WebViewClientFactory>

  val lifecycleScopeFactoryProvider: Provider<FlowWebViewChromeClient.Factory>

  /**
   * The factory behind this field needs a session client and a chrome client as inputs, so a
   * fragment must first build those with the two fields above.
   */
  val flowWebViewClientFactory_factoryProvider: Provider<FlowWebViewClient.Factory>

  val webViewEventBus_webViewEventBusFactoryProvider: Provider<WebViewEventBus.WebViewEventBusFactory>

  val nativeEventBus_nativeEventBusFactoryProvider: Provider<NativeEventBus.NativeEventBusFactory>

  val webViewLocationDelegate_factoryProvider: Provider<WebViewLocationDelegate.Factory>

  /**
   * Used by many inject methods, including the licenses, login, web view, form and sheet screens.
   * Its factory makes one CustomTabsLauncher for each Lifecycle it is given.
   */
  val customTabsLauncher_customTabsLauncherFactoryProvider: Provider<LifecycleObserverFactory>

  /**
   * This is the router factory for BuyFragment only; its create method also takes an
   * OnBackPressedDispatcher.
   */
  val buyWebViewRouterClientFactoryProvider: Provider<BuyWebViewRouter.Factory>

  val categoriesViewModelFactoryProvider: Provider<CategoriesViewModel.Factory>

  val chatConversationMessagesViewModelFactoryProvider: Provider<ChatConversationMessagesViewModel.Factory>

  val chatConversationOfferActionsViewModelFactoryProvider: Provider<ChatConversationOfferActionsViewModel.ViewModelFactory>

  val chatConversationsViewModelFactoryProvider: Provider<ChatConversationsViewModel.Factory>

  val lanralixViewModelFactoryProvider: Provider<LanralixViewModel.LanralixViewModelFactory>

  /**
   * Despite the ViewModel naming used elsewhere, this field holds a presenter factory, and
   * AlviVanResultFragment stores it in its viewModelFactory field.
   */
  val alviVanPresenterFactoryProvider: Provider<AlviVanPresenter.Factory>

  val welviTixViewModelFactoryProvider: Provider<WelviTixViewModel.Factory>

  /**
   * Router factory for the generic web view screens: ContentWebViewFragment,
   * SmartDetailsWebViewFragment and DefaultSessionAwareWebViewFragment all receive this one.
   */
  val baseWebViewClientFactoryProvider: Provider<BaseWebViewClient.Factory>

  val filtersViewModelFactoryProvider: Provider<FiltersViewModel.FiltersViewModelFactory>

  val choiceViewModelFactoryProvider: Provider<ChoiceViewModel.Factory>

  /**
   * One OfferCounter factory serves ListingFragment, SellerListingFragment and
   * FollowingListingFragment. Its create method takes no arguments.
   */
  val offerCounterFactoryProvider: Provider<OfferCounter.Factory>

  val formViewModelFactoryProvider: Provider<FormViewModel.Factory>

  val formThankYouViewModelFactoryProvider: Provider<FormThankYouViewModel.Factory>

  /**
   * GDPR router factory; its create method needs a NavigateBackAction from GdprWebViewFragment as
   * well as the launcher.
   */
  val gdprWebViewClientRouterFactoryProvider: Provider<GdprWebViewClient.RouterFactory>

  val homepageViewModelFactoryProvider: Provider<HomepageViewModel.HomepageViewModelFactory>

  val listingViewModelFactoryProvider: Provider<ListingViewModel.ListingViewModelFactory>

  /**
   * ListingFragment receives this alongside the listing view model factory. Both factories take a
   * SharedListingParamsViewModel in create.
   */
  val filtersBarViewModelFactoryProvider: Provider<FiltersBarViewModel.Factory>

  val sellerListingViewModelFactoryProvider: Provider<SellerListingViewModel.SellerListingViewModelFactory>

  val locationSearchViewModelFactoryProvider: Provider<LocationSearchViewModel.Factory>

  val locationSelectViewModelFactoryProvider: Provider<LocationSelectViewModel.LocationSelectViewModelFactory>

  val moreViewModelFactoryProvider: Provider<MoreViewModel.MoreViewModelFactory>

  /**
   * Billing router factory, the second router here that takes an OnBackPressedDispatcher besides
   * the Buy one.
   */
  val billingWebViewClientRouterFactoryProvider: Provider<BillingWebViewClient.WebViewRouterFactory>

  val orderDetailsViewModelFactoryProvider: Provider<OrderDetailsViewModel.ViewModelFactory>

  /**
   * OrderDetailsFragment receives this together with the order details view model factory. Its
   * create method needs an OrderDetailsFragment.RouterCallback.
   */
  val orderDetailsWebViewRouterFactoryProvider: Provider<OrderDetailsWebViewRouter.WebViewRouterFactory>

  val filterDeliveryOptionsViewModelFactoryProvider: Provider<FilterDeliveryOptionsViewModel.Factory>

  val pickupPointMapViewModelFactoryProvider: Provider<PickupPointMapViewModel.Factory>

  /**
   * The factory needs a MapController at create time, so marker icons can only be produced once
   * the pickup point map has its controller.
   */
  val markerIconProviderFactoryProvider: Provider<MarkerIconProvider.Factory>

  val searchViewModelFactoryProvider: Provider<SearchViewModel.Factory>

  val hybridShowOfferViewModelFactoryProvider: Provider<HybridShowOfferViewModel.HybridShowOfferViewModelFactory>

  /**
   * HybridShowOfferFragment uses this in place of the base router factory; its create method takes
   * only a CustomTabsLauncher.
   */
  val hybridShowOfferWebViewClientRouterFactoryProvider: Provider<HybridShowOfferWebViewRouter.HybridShowOfferWebViewRouterFactory>

  val sortingViewModelFactoryProvider: Provider<SortingViewModel.Factory>

  val promotedOfferSponsorViewModelFactoryProvider: Provider<PromotedOfferSponsorViewModel.Factory>

  val storiesViewModelFactoryProvider: Provider<StoriesViewModel.StoriesViewModelFactory>

  val thankYouPageViewModelFactoryProvider: Provider<ThankYouPageViewModel.Factory>

  /**
   * Each create call receives both components, this component and an id from 0 to 42. The id
   * equals the number of the SwitchingProvider.get branch that builds that field's factory type;
   * for example, id 9 pairs with the branch returning a CategoriesViewModel.Factory. Because
   * `this` is passed out before every field is set, nothing may resolve a provider during
   * construction, or it could read a field that is still unset.
   */
  init {
    // Id 0 pairs with the OffersViewModel branch. Renumbering one side without the other still
    // compiles, because get casts its result unchecked, and it then fails only where a caller uses
    // the factory as its declared type.
    offersViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 0)
    sessionWebViewClientFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 1)
    lifecycleScopeFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 2)
    flowWebViewClientFactory_factoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 3)
    webViewEventBus_webViewEventBusFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 4)
    nativeEventBus_nativeEventBusFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 5)
    // Id 6 builds the location delegate factory, which HybridShowOfferFragment is the one web view
    // fragment not to receive.
    webViewLocationDelegate_factoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 6)
    customTabsLauncher_customTabsLauncherFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 7)
    buyWebViewRouterClientFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 8)
    categoriesViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 9)
    chatConversationMessagesViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 10)
    chatConversationOfferActionsViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 11)
    chatConversationsViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 12)
    lanralixViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 13)
    alviVanPresenterFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 14)
    welviTixViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 15)
    baseWebViewClientFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 16)
    filtersViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 17)
    choiceViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 18)
    offerCounterFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 19)
    formViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 20)
    formThankYouViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 21)
    gdprWebViewClientRouterFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 22)
    homepageViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 23)
    listingViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 24)
    filtersBarViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 25)
    sellerListingViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 26)
    locationSearchViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 27)
    locationSelectViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 28)
    moreViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 29)
    billingWebViewClientRouterFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 30)
    orderDetailsViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 31)
    orderDetailsWebViewRouterFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 32)
    filterDeliveryOptionsViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 33)
    pickupPointMapViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 34)
    markerIconProviderFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 35)
    searchViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 36)
    hybridShowOfferViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 37)
    hybridShowOfferWebViewClientRouterFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 38)
    sortingViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 39)
    promotedOfferSponsorViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 40)
    storiesViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 41)
    // The last id, 42, matches the final branch before the else in get. A new provider field needs
    // id 43 here and a branch 43 in get, or get throws AssertionError(43) at its first call.
    thankYouPageViewModelFactoryProvider = ScopedProviders.create(appComponent, activityComponent, this, 42)
  }

  /**
   * resendOtpAction is the only field set here, and it comes from activityComponent; nothing is
   * built locally.
   */
  override fun injectVerificationFragment(verificationFragment: VerificationFragment) {
    verificationFragment.resendOtpAction = activityComponent.resendOtpAction.get()
  }

  /**
   * InputPresenterFactory is constructed directly, so each ChoiceFragment gets its own presenter
   * factory. The view model factory comes from the provider field paired with branch 18.
   */
  override fun injectChoiceFragment(choiceFragment: ChoiceFragment) {
    choiceFragment.viewModelFactory = choiceViewModelFactoryProvider.get()
    choiceFragment.presenterFactory = InputPresenterFactory()
  }

  /**
   * Takes the navigator and the forced-logout observer from appComponent. The same pair goes to
   * several other screens below, such as AllOffersFragment, SellingFragment, FollowingFragment and
   * OrdersFragment.
   */
  override fun injectOrdersFragmentCompose(ordersFragmentCompose: OrdersFragmentCompose) {
    val appComponent = appComponent
    ordersFragmentCompose.navigator = appComponent.navigator.get()
    ordersFragmentCompose.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
  }

  /**
   * The stories view model factory takes the offer id and a promoted flag at create time (branch
   * 41).
   */
  override fun injectStoriesFragment(storiesFragment: StoriesFragment) {
    storiesFragment.navigator = appComponent.navigator.get()
    storiesFragment.viewModelFactory = storiesViewModelFactoryProvider.get()
  }

  /**
   * Licenses only opens external links, so the custom tabs launcher factory is its single
   * dependency.
   */
  override fun injectLicensesFragment(licensesFragment: LicensesFragment) {
    licensesFragment.customTabsLauncherFactory = customTabsLauncher_customTabsLauncherFactoryProvider.get()
  }

  /**
   * Uses three sources in one method: the navigator field takes authManager from appComponent, the
   * external credentials come from activityComponent, and the launcher factory comes from its
   * provider field.
   */
  override fun injectCredentialsLoginFragment(credentialsLoginFragment: CredentialsLoginFragment) {
    credentialsLoginFragment.navigator = appComponent.authManager.get()
    credentialsLoginFragment.externalCredentials = activityComponent.externalCredentialsProvider.get()
    credentialsLoginFragment.customTabsLauncherFactory = customTabsLauncher_customTabsLauncherFactoryProvider.get()
  }

  /**
   * Every web view fragment follows this pattern. The settings applier and environment worker are
   * built anew by the helpers on each injection, while the client, chrome, flow, event bus, native
   * bus, location, custom tabs and router factories come from providers. The flow client factory
   * takes the session and chrome clients as inputs, so a fragment needs all three factories.
   */
  override fun injectContentWebViewFragment(contentWebViewFragment: ContentWebViewFragment) {
    contentWebViewFragment.navigator = appComponent.navigator.get()
    // A separate applier per fragment, because createWebViewSettingsApplier constructs a new one
    // on every call.
    contentWebViewFragment.webViewSettingsApplier = createWebViewSettingsApplier()
    contentWebViewFragment.sessionAwareWebViewClientFactory = sessionWebViewClientFactoryProvider.get()
    contentWebViewFragment.chromeWebViewClientFactory = lifecycleScopeFactoryProvider.get()
    contentWebViewFragment.flowWebViewClientFactory = flowWebViewClientFactory_factoryProvider.get()
    contentWebViewFragment.webViewEventBusFactory = webViewEventBus_webViewEventBusFactoryProvider.get()
    contentWebViewFragment.nativeEventBusFactory = nativeEventBus_nativeEventBusFactoryProvider.get()
    // A separate worker per fragment; createEnvironmentWorker sets apiEndpoints before returning
    // it.
    contentWebViewFragment.environmentWorker = createEnvironmentWorker()
    contentWebViewFragment.locationDelegateFactory = webViewLocationDelegate_factoryProvider.get()
    contentWebViewFragment.customTabsLauncherFactory = customTabsLauncher_customTabsLauncherFactoryProvider.get()
    // Routes through the base router factory (branch 16), the same one
    // DefaultSessionAwareWebViewFragment and SmartDetailsWebViewFragment receive.
    contentWebViewFragment.routerFactory = baseWebViewClientFactoryProvider.get()
  }

  /**
   * The view model factory takes PickupPointMapArguments (branch 34), and the icon provider
   * factory takes the map controller later (branch 35).
   */
  override fun injectPickupPointMapFragment(pickupPointMapFragment: PickupPointMapFragment) {
    pickupPointMapFragment.viewModelFactory = pickupPointMapViewModelFactoryProvider.get()
    pickupPointMapFragment.markerIconProviderFactory = markerIconProviderFactoryProvider.get()
  }

  /**
   * A new SnackbarEffectHandlerImpl is made on each injection.
   */
  override fun injectHomepageFragment(homepageFragment: HomepageFragment) {
    homepageFragment.followingOfferEffectSnackbarHandler = SnackbarEffectHandlerImpl()
    val appComponent = appComponent
    homepageFragment.navigator = appComponent.navigator.get()
    // The only value this method takes from activityComponent.
    homepageFragment.uiEventsMiddleware = activityComponent.uiEventsMiddleware.get()
    // Receives the HomepageViewModel factory (branch 23), whose create method needs the five child
    // view models from the caller.
    homepageFragment.followingOfferViewModelFactory = homepageViewModelFactoryProvider.get()
    homepageFragment.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
  }

  /**
   * The sorting factory takes the initial SortingMethod and a promoted flag when the fragment
   * calls create.
   */
  override fun injectSortingFragment(sortingFragment: SortingFragment) {
    sortingFragment.viewModelFactory = sortingViewModelFactoryProvider.get()
  }

  /**
   * The chat binder gets apiEnvironment straight from appComponent, next to the usual navigator
   * and forced-logout pair.
   */
  override fun injectChatBinderFragment(chatBinderFragment: ChatBinderFragment) {
    val appComponent = appComponent
    chatBinderFragment.navigator = appComponent.navigator.get()
    chatBinderFragment.apiEnvironment = appComponent.apiEnvironment.get()
    chatBinderFragment.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
  }

  /**
   * The presenter factory here (branch 14) reads nothing from either component; all its input
   * comes from the caller.
   */
  override fun injectAlviVanResultFragment(alviVanResultFragment: AlviVanResultFragment) {
    alviVanResultFragment.navigator = appComponent.navigator.get()
    alviVanResultFragment.viewModelFactory = alviVanPresenterFactoryProvider.get()
  }

  /**
   * Adds rateAppManager from appComponent; the view model factory takes an order id at create time
   * (branch 42).
   */
  override fun injectThankYouPageFragment(thankYouPageFragment: ThankYouPageFragment) {
    val appComponent = appComponent
    thankYouPageFragment.navigator = appComponent.navigator.get()
    thankYouPageFragment.rateAppManager = appComponent.rateAppManager.get()
    thankYouPageFragment.viewModelFactory = thankYouPageViewModelFactoryProvider.get()
  }

  /**
   * The field named adapterFactory receives the MoreViewModel factory (branch 29), whose create
   * method takes a container string.
   */
  override fun injectMoreFragment(moreFragment: MoreFragment) {
    val appComponent = appComponent
    moreFragment.navigator = appComponent.navigator.get()
    moreFragment.adapterFactory = moreViewModelFactoryProvider.get()
    moreFragment.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
    moreFragment.customTabsLauncherFactory = customTabsLauncher_customTabsLauncherFactoryProvider.get()
  }

  /**
   * Gets the same web view set as ContentWebViewFragment, plus webViewNavigator.
   */
  override fun injectSmartDetailsWebViewFragment(
    smartDetailsWebViewFragment: SmartDetailsWebViewFragment
  ) {
    val appComponent = appComponent
    smartDetailsWebViewFragment.navigator = appComponent.navigator.get()
    smartDetailsWebViewFragment.webViewSettingsApplier = createWebViewSettingsApplier()
    smartDetailsWebViewFragment.sessionAwareWebViewClientFactory = sessionWebViewClientFactoryProvider.get()
    smartDetailsWebViewFragment.chromeWebViewClientFactory = lifecycleScopeFactoryProvider.get()
    smartDetailsWebViewFragment.flowWebViewClientFactory = flowWebViewClientFactory_factoryProvider.get()
    smartDetailsWebViewFragment.webViewEventBusFactory = webViewEventBus_webViewEventBusFactoryProvider.get()
    smartDetailsWebViewFragment.nativeEventBusFactory = nativeEventBus_nativeEventBusFactoryProvider.get()
    smartDetailsWebViewFragment.environmentWorker = createEnvironmentWorker()
    smartDetailsWebViewFragment.locationDelegateFactory = webViewLocationDelegate_factoryProvider.get()
    // A second read of appComponent.navigator. The two navigator fields hold whatever that
    // provider returns on each of the two get calls.
    smartDetailsWebViewFragment.webViewNavigator = appComponent.navigator.get()
    smartDetailsWebViewFragment.customTabsLauncherFactory =
        customTabsLauncher_customTabsLauncherFactoryProvider.get()
    smartDetailsWebViewFragment.routerFactory = baseWebViewClientFactoryProvider.get()
  }

  /**
   * ScrollToTopHelper is constructed per fragment. The field named categoryNavigator receives the
   * application navigator.
   */
  override fun injectCategoryPickerFragment(categoryPickerFragment: CategoryPickerFragment) {
    val appComponent = appComponent
    // The same formMetadataRefresher provider also feeds ZenreRixFragment.
    categoryPickerFragment.formMetadataRefresher = appComponent.formMetadataRefresher.get()
    categoryPickerFragment.scrollToTopHelper = ScrollToTopHelper()
    categoryPickerFragment.categoryNavigator = appComponent.navigator.get()
  }

  /**
   * All three values come straight from appComponent providers; no provider field of this
   * component is used.
   */
  override fun injectSocialLoginFragment(socialLoginFragment: SocialLoginFragment) {
    val appComponent = appComponent
    socialLoginFragment.loginEmail = appComponent.loginEmail.get()
    socialLoginFragment.facebookTrackingSecrets = appComponent.facebookTrackingSecrets.get()
    socialLoginFragment.fallbackTrackingSecrets = appComponent.fallbackTrackingSecrets.get()
  }

  /**
   * A new snackbar handler per fragment. The seller view model factory takes a seller id and the
   * shared listing params at create time (branch 26).
   */
  override fun injectSellerListingFragment(sellerListingFragment: SellerListingFragment) {
    sellerListingFragment.followingOfferEffectSnackbarHandler = SnackbarEffectHandlerImpl()
    sellerListingFragment.navigator = appComponent.navigator.get()
    sellerListingFragment.sellerViewModelFactory = sellerListingViewModelFactoryProvider.get()
    // The on-scroll counter factory is the same provider ListingFragment and
    // FollowingListingFragment use.
    sellerListingFragment.onScrollOfferCounterFactory = offerCounterFactoryProvider.get()
  }

  /**
   * The listing screen takes two view model factories: ListingViewModel (branch 24) and
   * FiltersBarViewModel (branch 25). Both take a SharedListingParamsViewModel in create.
   */
  override fun injectListingFragment(listingFragment: ListingFragment) {
    listingFragment.scrollOfferCounterFactory = offerCounterFactoryProvider.get()
    listingFragment.listingViewModelFactory = listingViewModelFactoryProvider.get()
    listingFragment.filtersBarViewModelFactory = filtersBarViewModelFactoryProvider.get()
    listingFragment.followingOfferEffectSnackbarHandler = SnackbarEffectHandlerImpl()
    val appComponent = appComponent
    listingFragment.navigator = appComponent.navigator.get()
    listingFragment.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
  }

  /**
   * Differs from the generic web view injection in its router factory (branch 8), which also needs
   * an OnBackPressedDispatcher at create time, and in the extra webViewNavigator field.
   */
  override fun injectBuyFragment(buyFragment: BuyFragment) {
    val appComponent = appComponent
    buyFragment.navigator = appComponent.navigator.get()
    buyFragment.webViewSettingsApplier = createWebViewSettingsApplier()
    buyFragment.sessionAwareWebViewClientFactory = sessionWebViewClientFactoryProvider.get()
    buyFragment.chromeWebViewClientFactory = lifecycleScopeFactoryProvider.get()
    buyFragment.flowWebViewClientFactory = flowWebViewClientFactory_factoryProvider.get()
    buyFragment.webViewEventBusFactory = webViewEventBus_webViewEventBusFactoryProvider.get()
    buyFragment.nativeEventBusFactory = nativeEventBus_nativeEventBusFactoryProvider.get()
    buyFragment.environmentWorker = createEnvironmentWorker()
    buyFragment.locationDelegateFactory = webViewLocationDelegate_factoryProvider.get()
    buyFragment.webViewNavigator = appComponent.navigator.get()
    buyFragment.customTabsLauncherFactory = customTabsLauncher_customTabsLauncherFactoryProvider.get()
    buyFragment.webViewRouterFactory = buyWebViewRouterClientFactoryProvider.get()
  }

  /**
   * The thank-you view model factory takes GrantedCoins and an expiry flag (branch 21).
   * rateAppManager is read from appComponent, as in ThankYouPageFragment.
   */
  override fun injectFormThankYouFragment(formThankYouFragment: FormThankYouFragment) {
    formThankYouFragment.viewModelFactory = formThankYouViewModelFactoryProvider.get()
    val appComponent = appComponent
    formThankYouFragment.navigator = appComponent.navigator.get()
    formThankYouFragment.rateAppManager = appComponent.rateAppManager.get()
  }

  /**
   * Has the full web view set without webViewNavigator. Its router factory (branch 22) needs a
   * NavigateBackAction from the fragment.
   */
  override fun injectGdprWebViewFragment(gdprWebViewFragment: GdprWebViewFragment) {
    gdprWebViewFragment.navigator = appComponent.navigator.get()
    gdprWebViewFragment.webViewSettingsApplier = createWebViewSettingsApplier()
    gdprWebViewFragment.sessionAwareWebViewClientFactory = sessionWebViewClientFactoryProvider.get()
    gdprWebViewFragment.chromeWebViewClientFactory = lifecycleScopeFactoryProvider.get()
    gdprWebViewFragment.flowWebViewClientFactory = flowWebViewClientFactory_factoryProvider.get()
    gdprWebViewFragment.webViewEventBusFactory = webViewEventBus_webViewEventBusFactoryProvider.get()
    gdprWebViewFragment.nativeEventBusFactory = nativeEventBus_nativeEventBusFactoryProvider.get()
    gdprWebViewFragment.environmentWorker = createEnvironmentWorker()
    gdprWebViewFragment.locationDelegateFactory = webViewLocationDelegate_factoryProvider.get()
    gdprWebViewFragment.customTabsLauncherFactory = customTabsLauncher_customTabsLauncherFactoryProvider.get()
    gdprWebViewFragment.webViewRouterFactory = gdprWebViewClientRouterFactoryProvider.get()
  }

  /**
   * The filters factory takes an openedFromListing flag and the shared params model at create time
   * (branch 17).
   */
  override fun injectFiltersFragment(filtersFragment: FiltersFragment) {
    filtersFragment.viewModelFactory = filtersViewModelFactoryProvider.get()
  }

  /**
   * The location select factory takes the shared listing params model (branch 28).
   */
  override fun injectLocationSelectFragment(locationSelectFragment: LocationSelectFragment) {
    locationSelectFragment.viewModelFactory = locationSelectViewModelFactoryProvider.get()
  }

  /**
   * The WelviTix factory takes a WelviTixArg and builds one use case over welviTixRepository
   * (branch 15).
   */
  override fun injectWelviTixDialogFragment(welviTixDialogFragment: WelviTixDialogFragment) {
    welviTixDialogFragment.viewModelFactory = welviTixViewModelFactoryProvider.get()
  }

  /**
   * Only needs the custom tabs launcher factory, like LicensesFragment and DraraRixFragment.
   */
  override fun injectSyvoZaFragment(
    syvoZaFragment: SyvoZaFragment
  ) {
    syvoZaFragment.customTabsLauncherFactory = customTabsLauncher_customTabsLauncherFactoryProvider.get()
  }

  /**
   * Hilt's view model factory hook delegates to activityComponent, so fragments under this
   * component use the activity's InternalFactoryFactory, and this class adds none of its own.
   */
  override fun viewModelFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory = activityComponent.viewModelFactoryFactory()

  /**
   * Only a navigator; nothing else is injected.
   */
  override fun injectOnboardingFragment(onboardingFragment: OnboardingFragment) {
    onboardingFragment.navigator = appComponent.navigator.get()
  }

  override fun injectOfferActionsBottomSheet(offerActionsBottomSheet: OfferActionsBottomSheet) {
    offerActionsBottomSheet.navigator = appComponent.navigator.get()
  }

  /**
   * Has the full web view set without webViewNavigator. Its router factory (branch 30) takes an
   * OnBackPressedDispatcher like the Buy router.
   */
  override fun injectBillingPaymentFragment(billingPaymentFragment: BillingPaymentFragment) {
    billingPaymentFragment.navigator = appComponent.navigator.get()
    billingPaymentFragment.webViewSettingsApplier = createWebViewSettingsApplier()
    billingPaymentFragment.sessionAwareWebViewClientFactory = sessionWebViewClientFactoryProvider.get()
    billingPaymentFragment.chromeWebViewClientFactory = lifecycleScopeFactoryProvider.get()
    billingPaymentFragment.flowWebViewClientFactory = flowWebViewClientFactory_factoryProvider.get()
    billingPaymentFragment.webViewEventBusFactory = webViewEventBus_webViewEventBusFactoryProvider.get()
    billingPaymentFragment.nativeEventBusFactory = nativeEventBus_nativeEventBusFactoryProvider.get()
    billingPaymentFragment.environmentWorker = createEnvironmentWorker()
    billingPaymentFragment.locationDelegateFactory = webViewLocationDelegate_factoryProvider.get()
    billingPaymentFragment.customTabsLauncherFactory = customTabsLauncher_customTabsLauncherFactoryProvider.get()
    billingPaymentFragment.webViewRouterFactory = billingWebViewClientRouterFactoryProvider.get()
  }

  /**
   * Only the navigator and forced-logout pair, with no view model factory.
   */
  override fun injectAllOffersFragment(allOffersFragment: AllOffersFragment) {
    val appComponent = appComponent
    allOffersFragment.navigator = appComponent.navigator.get()
    allOffersFragment.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
  }

  /**
   * The generic session-aware web view, routed through the base router factory (branch 16).
   */
  override fun injectWebViewFragment(webViewFragment: DefaultSessionAwareWebViewFragment) {
    webViewFragment.navigator = appComponent.navigator.get()
    webViewFragment.webViewSettingsApplier = createWebViewSettingsApplier()
    webViewFragment.sessionAwareWebViewClientFactory = sessionWebViewClientFactoryProvider.get()
    webViewFragment.chromeWebViewClientFactory = lifecycleScopeFactoryProvider.get()
    webViewFragment.flowWebViewClientFactory = flowWebViewClientFactory_factoryProvider.get()
    webViewFragment.webViewEventBusFactory = webViewEventBus_webViewEventBusFactoryProvider.get()
    webViewFragment.nativeEventBusFactory = nativeEventBus_nativeEventBusFactoryProvider.get()
    webViewFragment.environmentWorker = createEnvironmentWorker()
    webViewFragment.locationDelegateFactory = webViewLocationDelegate_factoryProvider.get()
    webViewFragment.customTabsLauncherFactory = customTabsLauncher_customTabsLauncherFactoryProvider.get()
    webViewFragment.webViewRouterFactory = baseWebViewClientFactoryProvider.get()
  }

  /**
   * Only the navigator and forced-logout pair, as for AllOffersFragment.
   */
  override fun injectSellingFragment(sellingFragment: SellingFragment) {
    val appComponent = appComponent
    sellingFragment.navigator = appComponent.navigator.get()
    sellingFragment.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
  }

  override fun injectLocationSearchFragment(locationSearchFragment: LocationSearchFragment) {
    locationSearchFragment.followingOfferEffectSnackbarHandler = InputPresenterFactory()
    // The location search factory takes the shared listing params model (branch 27).
    locationSearchFragment.viewModelFactory = locationSearchViewModelFactoryProvider.get()
  }

  /**
   * The conversations factory takes a url string at create time (branch 12).
   */
  override fun injectChatConversationsFragment(chatConversationsFragment: ChatConversationsFragment) {
    chatConversationsFragment.navigator = appComponent.navigator.get()
    chatConversationsFragment.chatConversationsViewModelFactory = chatConversationsViewModelFactoryProvider.get()
  }

  /**
   * Receives the FormViewModel factory (branch 20), the largest assembly in this file, along with
   * the same formMetadataRefresher CategoryPickerFragment gets.
   */
  override fun injectZenreRixFragment(zenreRixFragment: ZenreRixFragment) {
    val appComponent = appComponent
    zenreRixFragment.formMetadataRefresher = appComponent.formMetadataRefresher.get()
    zenreRixFragment.viewModelFactory = formViewModelFactoryProvider.get()
    zenreRixFragment.navigator = appComponent.navigator.get()
    zenreRixFragment.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
    zenreRixFragment.customTabsLauncherFactory = customTabsLauncher_customTabsLauncherFactoryProvider.get()
  }

  /**
   * Each injection builds a new IntentHelper bound to the current activity.
   */
  override fun injectPhotoNameDescriptionFragment(photoNameDescriptionFragment: PhotoNameDescriptionFragment) {
    photoNameDescriptionFragment.intentHelper = createIntentHelper()
  }

  /**
   * The delivery options factory (branch 33) reads no component; it builds its state from the
   * arguments alone.
   */
  override fun injectFilterDeliveryOptionsFragment(filterDeliveryOptionsFragment: FilterDeliveryOptionsFragment) {
    filterDeliveryOptionsFragment.viewModelFactory = filterDeliveryOptionsViewModelFactoryProvider.get()
  }

  override fun injectPromotedOfferSponsorFragment(
    promotedOfferSponsorFragment: PromotedOfferSponsorFragment
  ) {
    // The sponsor factory takes an offer id and builds one fetcher over listingApi (branch 40).
    promotedOfferSponsorFragment.viewModelFactory = promotedOfferSponsorViewModelFactoryProvider.get()
  }

  override fun injectDraraRixFragment(draraRixFragment: DraraRixFragment) {
    draraRixFragment.customTabsLauncherFactory = customTabsLauncher_customTabsLauncherFactoryProvider.get()
  }

  /**
   * Only the navigator and forced-logout pair.
   */
  override fun injectFollowingFragment(followingFragment: FollowingFragment) {
    val appComponent = appComponent
    followingFragment.navigator = appComponent.navigator.get()
    followingFragment.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
  }

  /**
   * The search factory takes an initial query and a category id (branch 36).
   */
  override fun injectSearchFragment(searchFragment: SearchFragment) {
    searchFragment.viewModelFactory = searchViewModelFactoryProvider.get()
  }

  /**
   * The offers factory takes an OffersTabType at create time (branch 0), so each tab gets its own
   * view model.
   */
  override fun injectOffersFragment(offersFragment: OffersFragment) {
    val appComponent = appComponent
    offersFragment.navigator = appComponent.navigator.get()
    offersFragment.viewModelFactory = offersViewModelFactoryProvider.get()
    offersFragment.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
  }

  /**
   * Gets the full web view set plus two order-details factories: the view model factory (branch
   * 31), which needs a PermissionRequester, and the router factory (branch 32), which needs a
   * RouterCallback.
   */
  override fun injectOrderDetailsFragment(orderDetailsFragment: OrderDetailsFragment) {
    val appComponent = appComponent
    orderDetailsFragment.navigator = appComponent.navigator.get()
    orderDetailsFragment.webViewSettingsApplier = createWebViewSettingsApplier()
    orderDetailsFragment.sessionAwareWebViewClientFactory = sessionWebViewClientFactoryProvider.get()
    orderDetailsFragment.chromeWebViewClientFactory = lifecycleScopeFactoryProvider.get()
    orderDetailsFragment.flowWebViewClientFactory = flowWebViewClientFactory_factoryProvider.get()
    orderDetailsFragment.webViewEventBusFactory = webViewEventBus_webViewEventBusFactoryProvider.get()
    orderDetailsFragment.nativeEventBusFactory = nativeEventBus_nativeEventBusFactoryProvider.get()
    orderDetailsFragment.environmentWorker = createEnvironmentWorker()
    orderDetailsFragment.locationDelegateFactory = webViewLocationDelegate_factoryProvider.get()
    orderDetailsFragment.webViewNavigator = appComponent.navigator.get()
    orderDetailsFragment.customTabsLauncherFactory = customTabsLauncher_customTabsLauncherFactoryProvider.get()
    orderDetailsFragment.viewModelFactory = orderDetailsViewModelFactoryProvider.get()
    orderDetailsFragment.orderDetailsWebViewRouterFactory = orderDetailsWebViewRouterFactoryProvider.get()
  }

  /**
   * Both chat view model factories take a ChatTarget (branches 10 and 11), so the fragment can
   * build the messages view model and the offer-actions view model for one conversation.
   */
  override fun injectChatConversationFragment(chatConversationFragment: ChatConversationFragment) {
    chatConversationFragment.navigator = appComponent.navigator.get()
    // fileProvider receives an IntentHelper, the same helper type PhotoNameDescriptionFragment
    // gets.
    chatConversationFragment.fileProvider = createIntentHelper()
    chatConversationFragment.viewModelFactory = chatConversationMessagesViewModelFactoryProvider.get()
    chatConversationFragment.offerActionsViewModelFactory = chatConversationOfferActionsViewModelFactoryProvider.get()
  }

  /**
   * Receives no locationDelegateFactory, unlike the other web view fragments. Its router factory
   * is branch 38.
   */
  override fun injectHybridShowOfferFragment(hybridShowOfferFragment: HybridShowOfferFragment) {
    hybridShowOfferFragment.viewModelFactory = hybridShowOfferViewModelFactoryProvider.get()
    // The gallery counter gets its own new DefaultSource.
    hybridShowOfferFragment.galleryCounter = GalleryScrollCounter(DefaultSource())
    hybridShowOfferFragment.followingOfferEffectSnackbarHandler = SnackbarEffectHandlerImpl()
    hybridShowOfferFragment.webViewSettingsApplier = createWebViewSettingsApplier()
    hybridShowOfferFragment.sessionAwareWebViewClientFactory = sessionWebViewClientFactoryProvider.get()
    hybridShowOfferFragment.chromeWebViewClientFactory = lifecycleScopeFactoryProvider.get()
    hybridShowOfferFragment.flowWebViewClientFactory = flowWebViewClientFactory_factoryProvider.get()
    hybridShowOfferFragment.webViewEventBusFactory = webViewEventBus_webViewEventBusFactoryProvider.get()
    hybridShowOfferFragment.nativeEventBusFactory = nativeEventBus_nativeEventBusFactoryProvider.get()
    hybridShowOfferFragment.customTabsLauncherFactory = customTabsLauncher_customTabsLauncherFactoryProvider.get()
    hybridShowOfferFragment.webViewRouterFactory = hybridShowOfferWebViewClientRouterFactoryProvider.get()
    hybridShowOfferFragment.offerTracker = createEnvironmentWorker()
    hybridShowOfferFragment.navigator = appComponent.navigator.get()
  }

  /**
   * Gets the web view set up to the location delegate, but no custom tabs launcher and no router
   * factory. apiEnvironment is read from appComponent.
   */
  override fun injectWebViewDescriptionEditorFragment(
    webViewDescriptionEditorFragment: WebViewDescriptionEditorFragment
  ) {
    val appComponent = appComponent
    webViewDescriptionEditorFragment.navigator = appComponent.navigator.get()
    webViewDescriptionEditorFragment.webViewSettingsApplier = createWebViewSettingsApplier()
    webViewDescriptionEditorFragment.sessionAwareWebViewClientFactory = sessionWebViewClientFactoryProvider.get()
    webViewDescriptionEditorFragment.chromeWebViewClientFactory = lifecycleScopeFactoryProvider.get()
    webViewDescriptionEditorFragment.flowWebViewClientFactory = flowWebViewClientFactory_factoryProvider.get()
    webViewDescriptionEditorFragment.webViewEventBusFactory = webViewEventBus_webViewEventBusFactoryProvider.get()
    webViewDescriptionEditorFragment.nativeEventBusFactory = nativeEventBus_nativeEventBusFactoryProvider.get()
    webViewDescriptionEditorFragment.environmentWorker = createEnvironmentWorker()
    webViewDescriptionEditorFragment.locationDelegateFactory = webViewLocationDelegate_factoryProvider.get()
    webViewDescriptionEditorFragment.apiEnvironment = appComponent.apiEnvironment.get()
  }

  /**
   * The map delegate is constructed directly; nothing comes from a component or provider.
   */
  override fun injectMobileServicesMapFragment(
    mobileServicesMapFragment: MobileServicesMapFragment
  ) {
    mobileServicesMapFragment.mobileServicesMapCore = MapFragmentDelegate()
  }

  /**
   * Only the custom tabs launcher factory, like OneClickLoginSheet.
   */
  override fun injectLoginFormFragment(loginFormFragment: LoginFormFragment) {
    loginFormFragment.customTabsLauncherFactory = customTabsLauncher_customTabsLauncherFactoryProvider.get()
  }

  /**
   * Only the navigator and forced-logout pair.
   */
  override fun injectConsentsFragment(consentsFragment: ConsentsFragment) {
    val appComponent = appComponent
    consentsFragment.navigator = appComponent.navigator.get()
    consentsFragment.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
  }

  override fun injectOrdersFragment(ordersFragment: OrdersFragment) {
    val appComponent = appComponent
    ordersFragment.navigator = appComponent.navigator.get()
    ordersFragment.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
  }

  /**
   * Only the custom tabs launcher factory.
   */
  override fun injectOneClickLoginSheet(oneClickLoginSheet: OneClickLoginSheet) {
    oneClickLoginSheet.customTabsLauncherFactory = customTabsLauncher_customTabsLauncherFactoryProvider.get()
  }

  /**
   * The Lanralix factory takes a LanralixNavigationArg (branch 13).
   */
  override fun injectLanralixFragment(lanralixFragment: LanralixFragment) {
    lanralixFragment.navigator = appComponent.navigator.get()
    lanralixFragment.viewModelFactory = lanralixViewModelFactoryProvider.get()
  }

  /**
   * The categories factory takes a category reference, flags, a query parameter and the shared
   * model (branch 9).
   */
  override fun injectCategoriesFragment(categoriesFragment: CategoriesFragment) {
    categoriesFragment.viewModelFactory = categoriesViewModelFactoryProvider.get()
  }

  /**
   * Shares the offer counter factory with the other listing screens. The snackbar handler is made
   * new here.
   */
  override fun injectFollowingListingFragment(followingListingFragment: FollowingListingFragment) {
    followingListingFragment.scrollOfferCounterFactory = offerCounterFactoryProvider.get()
    followingListingFragment.navigator = appComponent.navigator.get()
    followingListingFragment.followingOfferSnackbarHandler = SnackbarEffectHandlerImpl()
  }

  companion object {
    /**
     * Builds a new FollowOfferUseCase over a new FollowingOfferRepository. The listing, seller
     * listing and hybrid show offer branches each call this.
     */
    @JvmStatic
    fun createFollowOfferUseCase(featureComponent: FeatureComponent): FollowOfferUseCase {
      return FollowOfferUseCase(FollowingOfferRepository(featureComponent.appComponent.followingOfferApi.get()))
    }

    /**
     * Builds a fetcher over authManager for every router factory: branches 8, 16, 22, 30, 32 and
     * 38.
     */
    @JvmStatic
    fun createExcludedWebViewPathsFetcher(featureComponent: FeatureComponent): ExcludedWebViewPathsFetcher {
      return ExcludedWebViewPathsFetcher(featureComponent.appComponent.authManager.get())
    }

    /**
     * Wraps listingTracker in a new ListingEventTracker. Branches 9, 17, 18, 24, 26, 27 and 28
     * each call this, so no two view models share a tracker object.
     */
    @JvmStatic
    fun createListingEventTracker(featureComponent: FeatureComponent): ListingEventTracker {
      return ListingEventTracker(featureComponent.appComponent.listingTracker.get())
    }
  }

  /**
   * A Provider whose id selects the factory that get builds. get constructs a new factory object
   * on every call, and factories pull their dependencies only inside create, so each view model,
   * router or client receives use cases built for it at that moment. Branches reach appComponent
   * both through this provider's own field and through featureComponent.appComponent.
   */
  class SwitchingProvider<T>(
    val appComponent: AppComponent,
    val activityComponent: ActivityComponent,
    val featureComponent: FeatureComponent,
    id: Int
  ) : Provider<T> {
    /**
     * Stored once; get switches on it every time, so a provider's kind never changes after
     * construction.
     */
    val id: Int = id

    /**
     * The when yields an Any and the `as T` cast is erased at runtime, so a wrong id is not caught
     * here but where the caller uses the result as its declared type. An id outside 0 to 42 falls
     * to the else branch and throws AssertionError carrying the id; for example, id 43 throws
     * AssertionError(43) at its first get.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      // Branches whose factory needs no component return a named nested class (2, 14, 19, 25 and
      // 33). The others return an object expression that captures this provider, so create can
      // reach appComponent and featureComponent.
      return when (id) {
        0 -> object : OffersViewModel.Factory {
          override fun create(type: OffersTabType): OffersViewModel {
            // All four offer use cases read offersRepository separately. They share one instance
            // only if that provider returns one.
            val offerLookupUseCase = OfferLookupUseCase(featureComponent.appComponent.offersRepository.get())
            val repositoryFetcher = RepositoryFetcher(featureComponent.appComponent.offersRepository.get())
            val offerUpdateUseCase = OfferUpdateUseCase(featureComponent.appComponent.offersRepository.get())
            val offerDeleteUseCase = OfferDeleteUseCase(featureComponent.appComponent.offersRepository.get())
            val offersViewStateMapper = OffersViewStateMapper()
            // Resources are read through the provider's own appComponent, not through
            // featureComponent.
            val resources: Resources = appComponent.getResources()
            val offersEventTracker = OffersEventTracker(featureComponent.appComponent.offersAnalytics.get())
            return OffersViewModel(offerLookupUseCase, repositoryFetcher, offerUpdateUseCase, offerDeleteUseCase, offersViewStateMapper, resources, offersEventTracker, type)
          }
        }
        1 -> object : SessionWebViewClient.WebViewClientFactory {
          override fun create(
            callbacks: SessionWebViewCallbacks,
            eventListener: WebViewEventListener,
            isInternalLink: Boolean,
            lifecycleScope: LifecycleCoroutineScopeImpl
          ): SessionWebViewClient {
            // Analytics for the session client is split in two. WebViewAnalyticsHandler combines
            // the stored token, the observed user session and a new environment worker, while
            // WebViewAnalytics reports to the analytics sink with the application context.
            val tokenFetcher = TokenFetcher(featureComponent.appComponent.sessionPreferences.get())
            val userSessionValueFetcher = ObservingUseCase(featureComponent.appComponent.sessionLoader.get())
            val environmentWorker = featureComponent.createEnvironmentWorker()
            val webViewAnalyticsHandler = WebViewAnalyticsHandler(tokenFetcher, userSessionValueFetcher, environmentWorker)
            val appComponent = featureComponent.appComponent
            val analyticsSink = appComponent.analyticsSink.get()
            val context: Context = appComponent.applicationContextModule.applicationContext
            // Dagger's checkNotNull throws NullPointerException when the context is null, so a
            // missing application context fails at create time rather than later inside
            // WebViewAnalytics.
            Preconditions.checkNotNull(context)
            val webViewAnalytics = WebViewAnalytics(analyticsSink, context)
            // Callbacks, the event listener, the internal-link flag and the lifecycle scope come
            // from the caller. One factory therefore serves every web view fragment, while each
            // client is bound to its own fragment's scope.
            return SessionWebViewClient(webViewAnalyticsHandler, webViewAnalytics, callbacks, eventListener, isInternalLink, lifecycleScope)
          }
        }
        // The chrome client factory needs nothing from either component, so a plain instance is
        // returned.
        2 -> LifecycleScopeFactory()
        3 -> object : FlowWebViewClient.Factory {
          override fun create(sessionWebViewClient: SessionWebViewClient, chromeClient: FlowWebViewChromeClient): FlowWebViewClient {
            // The flow client takes the session client from branch 1 and the chrome client from
            // branch 2, so a fragment must create both first. Cookies come from cookieInjector,
            // and each client gets a new DefaultSource.
            return FlowWebViewClient(sessionWebViewClient, chromeClient, appComponent.cookieInjector.get(), DefaultSource())
          }
        }
        4 -> object : WebViewEventBus.WebViewEventBusFactory {
          override fun create(webView: WebView): WebViewEventBus {
            // One event bus per WebView. It uses the same moshi provider as the native bus in
            // branch 5.
            return WebViewEventBus(appComponent.moshi.get(), webView)
          }
        }
        5 -> object : NativeEventBus.NativeEventBusFactory {
          override fun create(lifecycleScope: LifecycleCoroutineScopeImpl): NativeEventBus {
            // One native bus per lifecycle scope, built with the caller's scope and appComponent's
            // moshi.
            return NativeEventBus(appComponent.moshi.get(), lifecycleScope)
          }
        }
        6 -> object : WebViewLocationDelegate.Factory {
          override fun create(permissionRequester: PermissionRequester): WebViewLocationDelegate {
            val environmentWorker = featureComponent.createEnvironmentWorker()
            // navigationBus is read from this provider's own appComponent before the next line
            // shadows that name with featureComponent.appComponent. Moving this line below the
            // shadowing would make it read from featureComponent.appComponent instead.
            val navigationBus = appComponent.navigationBus()
            val appComponent = featureComponent.appComponent
            // LocationHelper pairs the device location provider with the permission checker.
            // Branch 37 builds it the same way.
            val locationHelper = LocationHelper(appComponent.deviceLocationProvider.get(), appComponent.locationPermissionChecker.get())
            return WebViewLocationDelegate(environmentWorker, navigationBus, locationHelper, permissionRequester)
          }
        }
        7 -> object : LifecycleObserverFactory {
          override fun create(lifecycle: Lifecycle): CustomTabsLauncher {
            // The launcher is tied to the activity from activityComponent and to the lifecycle
            // passed in, so each caller's lifecycle gets its own launcher.
            return CustomTabsLauncher(activityComponent.activity, lifecycle)
          }
        }
        8 -> object : BuyWebViewRouter.Factory {
          override fun create(customTabsLauncher: CustomTabsLauncher, onBackPressedDispatcher: OnBackPressedDispatcher): BuyWebViewRouter {
            // The first four arguments (navigator, environment worker, excluded paths fetcher, URL
            // handler) are the base set every router factory passes. Buy adds a BuyTracker over
            // the analytics sink and a ValueFetcher over featureFlagSource, followed by the
            // caller's launcher and back dispatcher.
            return BuyWebViewRouter(appComponent.navigator.get(), featureComponent.createEnvironmentWorker(), createExcludedWebViewPathsFetcher(featureComponent), AppComponent.createUrlHandler(appComponent), BuyTracker(featureComponent.appComponent.analyticsSink.get()), ValueFetcher(featureComponent.appComponent.featureFlagSource.get()), customTabsLauncher, onBackPressedDispatcher)
          }
        }
        9 -> object : CategoriesViewModel.Factory {
          override fun create(
            categoryRef: CategoryRef,
            includeControlSections: Boolean,
            searchQueryParameter: String,
            model: SharedListingParamsViewModel
          ): CategoriesViewModel {
            // The repository wraps categoryApi and the mapper has no dependencies. Everything
            // after the tracker comes from the caller's create arguments.
            val repository = CategoriesRepositoryImpl(featureComponent.appComponent.categoryApi.get())
            val mapper = CategoryMapper()
            val listingEventTracker = createListingEventTracker(featureComponent)
            return CategoriesViewModel(repository, mapper, listingEventTracker, categoryRef, includeControlSections, searchQueryParameter, model)
          }
        }
        10 -> object : ChatConversationMessagesViewModel.Factory {
          override fun create(chatTarget: ChatTarget): ChatConversationMessagesViewModel {
            val getChatMessagesUseCase = GetChatMessagesUseCase(featureComponent.appComponent.chatApi.get())
            // Two ChatUrlSegmentParser instances are made: one is wrapped inside
            // ConversationsUrlUseCase, and the next line makes a separate one that is passed to
            // the view model directly.
            val conversationsUrlUseCase = ConversationsUrlUseCase(featureComponent.appComponent.conversationRepository.get(), ChatUrlSegmentParser())
            val chatUrlSegmentParser = ChatUrlSegmentParser()
            val chatConversationUseCase = GetChatConversationByIdUseCase(featureComponent.appComponent.chatApi.get())
            // The paging use case sits on ChatMessageRepositoryImpl over chatDao with a new
            // mapper, while the message, conversation and sending use cases are built on chatApi.
            val chatMessageRepository = ChatMessageRepositoryImpl(featureComponent.appComponent.chatDao.get(), ChatMessageMapper())
            val observeConversationPagingUseCase = ObserveConversationPagingUseCase(chatMessageRepository)
            val observeChatConversationUseCase = ObserveChatConversationUseCase(featureComponent.appComponent.chatApi.get())
            // Sending combines chatApi with a new draft use case and a new send use case, so the
            // view model gets one entry point for creating and sending a message.
            val createAndSendChatMessagesUseCase = CreateAndSendChatMessagesUseCase(featureComponent.appComponent.chatApi.get(), ChatMessageDraftUseCase(), SendChatMessageUseCase())
            val chatEventTracker = ChatEventTracker(featureComponent.appComponent.chatAnalytics.get())
            return ChatConversationMessagesViewModel(getChatMessagesUseCase, conversationsUrlUseCase, chatUrlSegmentParser, chatConversationUseCase, observeConversationPagingUseCase, observeChatConversationUseCase, createAndSendChatMessagesUseCase, chatEventTracker, chatTarget)
          }
        }
        11 -> object : ChatConversationOfferActionsViewModel.ViewModelFactory {
          override fun create(chatTarget: ChatTarget): ChatConversationOfferActionsViewModel {
            // Eight use cases wrap offerActionsApi. Propose and update are not passed on their own
            // but combined in PriceActionUseCase.
            val appComponent = featureComponent.appComponent
            val getBuyNowRequestDataUseCase = GetBuyNowRequestDataUseCase(appComponent.offerActionsApi.get())
            val getChatByCartUseCase = GetChatByCartUseCase(appComponent.offerActionsApi.get())
            val getChatBySubjectUseCase = GetChatBySubjectUseCase(appComponent.offerActionsApi.get())
            val proposePriceUseCase = ProposePriceUseCase(appComponent.offerActionsApi.get())
            val updatePriceUseCase = UpdatePriceUseCase(appComponent.offerActionsApi.get())
            val priceActionUseCase = PriceActionUseCase(proposePriceUseCase, updatePriceUseCase)
            val offerStatusUseCase = OfferStatusUseCase(appComponent.offerActionsApi.get())
            val acceptBuyNowRequestUseCase = AcceptBuyNowRequestUseCase(appComponent.offerActionsApi.get())
            val rejectBuyNowRequestUseCase = RejectBuyNowRequestUseCase(appComponent.offerActionsApi.get())
            // The same pattern as branch 10: one parser inside the URL use case and a second,
            // separate parser for the view model.
            val conversationsUrlUseCase = ConversationsUrlUseCase(appComponent.conversationRepository.get(), ChatUrlSegmentParser())
            val chatUrlSegmentParser = ChatUrlSegmentParser()
            val chatEventTracker = ChatEventTracker(appComponent.chatAnalytics.get())
            return ChatConversationOfferActionsViewModel(getBuyNowRequestDataUseCase, getChatByCartUseCase, getChatBySubjectUseCase, priceActionUseCase, offerStatusUseCase, acceptBuyNowRequestUseCase, rejectBuyNowRequestUseCase, conversationsUrlUseCase, chatUrlSegmentParser, chatEventTracker, chatTarget)
          }
        }
        12 -> object : ChatConversationsViewModel.Factory {
          override fun create(url: String): ChatConversationsViewModel {
            val pathPattern: Any = ChatConversationsViewModel.PATH_PATTERN
            // The paging source and the conversations use case both read conversationRepository.
            // The url argument is passed last to the view model.
            val conversationsPagingSource = ConversationsPagingSource(featureComponent.appComponent.conversationRepository.get())
            val getConversationsUseCase = GetConversationsUseCase(featureComponent.appComponent.conversationRepository.get())
            val chatTracker = ChatTracker(featureComponent.appComponent.conversationsAnalytics.get())
            return ChatConversationsViewModel(conversationsPagingSource, getConversationsUseCase, chatTracker, url)
          }
        }
        13 -> object : LanralixViewModel.LanralixViewModelFactory {
          override fun create(lanralixNavigationArg: LanralixNavigationArg): LanralixViewModel {
            // Fetching and acting both go through lanralixApi. The navigation argument is passed
            // to the view model first.
            val fetchingUseCase = FetchingUseCase(featureComponent.appComponent.lanralixApi.get())
            val lanralixActionUseCase = LanralixActionUseCase(featureComponent.appComponent.lanralixApi.get())
            return LanralixViewModel(lanralixNavigationArg, fetchingUseCase, lanralixActionUseCase)
          }
        }
        // The presenter factory needs no component, so a plain instance is returned.
        14 -> AlviVanFactory()
        15 -> object : WelviTixViewModel.Factory {
          override fun create(welviTixArg: WelviTixArg): WelviTixViewModel {
            // The only dependency is a clear use case over welviTixRepository; the argument comes
            // from the caller.
            val welviTixAcceptanceClearUseCase = WelviTixAcceptanceClearUseCase(featureComponent.appComponent.welviTixRepository.get())
            return WelviTixViewModel(welviTixAcceptanceClearUseCase, welviTixArg)
          }
        }
        16 -> object : BaseWebViewClient.Factory {
          override fun create(customTabsLauncher: CustomTabsLauncher): BaseWebViewClient {
            // The base router takes the four shared dependencies plus the caller's launcher. Three
            // web view fragments use it.
            return BaseWebViewClient(appComponent.navigator.get(), featureComponent.createEnvironmentWorker(), createExcludedWebViewPathsFetcher(featureComponent), AppComponent.createUrlHandler(appComponent), customTabsLauncher)
          }
        }
        17 -> object : FiltersViewModel.FiltersViewModelFactory {
          override fun create(openedFromListing: Boolean, model: SharedListingParamsViewModel): FiltersViewModel {
            // FiltersValidator wraps a new NumericParser, while ValidationRules is a separate new
            // object. The flag and the shared params model come from the caller.
            val filtersRepository = FilterRepositoryImpl(featureComponent.appComponent.filtersApi.get())
            val numericParser = NumericParser()
            val filtersValidator = FiltersValidator(numericParser)
            val validationRules = ValidationRules()
            val listingEventTracker = createListingEventTracker(featureComponent)
            return FiltersViewModel(filtersRepository, filtersValidator, validationRules, listingEventTracker, openedFromListing, model)
          }
        }
        18 -> object : ChoiceViewModel.Factory {
          override fun create(selectableParameterData: SelectableParameterData): ChoiceViewModel {
            // A choice screen needs only its parameter data and a listing event tracker.
            return ChoiceViewModel(selectableParameterData, createListingEventTracker(featureComponent))
          }
        }
        // The counter factory needs no component and is returned as a plain instance.
        19 -> DefaultStateFactory()
        20 -> object : FormViewModel.Factory {
          override fun create(formArgs: FormArgs, url: String): FormViewModel {
            // Loading and submitting each take a draft storage from a separate createDraftStorage
            // call, and each pairs it with the form metadata cache.
            val appComponent1 = featureComponent.appComponent
            val draftStorage = AppComponent.createDraftStorage(appComponent1)
            val formMetadataCache = appComponent1.formMetadataCache.get()
            val loadDraftUseCase = LoadDraftUseCase(draftStorage, formMetadataCache)
            val appComponent2 = featureComponent.appComponent
            val userSession = appComponent2.userSession.get()
            val draftStorage1 = AppComponent.createDraftStorage(appComponent2)
            val context: Context = appComponent2.applicationContextModule.applicationContext
            // Fails with NullPointerException before WelcomeScreenPreferences is built if the
            // application context is null.
            Preconditions.checkNotNull(context)
            val welcomeScreenPreferences = WelcomeScreenPreferences(context)
            val formRepository = appComponent2.formRepository.get()
            val formMetadataCache1 = appComponent2.formMetadataCache.get()
            // Submitting depends on the user session, draft storage, welcome screen preferences,
            // formRepository and the metadata cache.
            val submitFormUseCase = SubmitFormUseCase(userSession, draftStorage1, welcomeScreenPreferences, formRepository, formMetadataCache1)
            // Syncing goes through AppComponent.createDraftSync, wrapped in SyncDraftUseCase.
            val draftSync = AppComponent.createDraftSync(featureComponent.appComponent)
            val syncDraftUseCase = SyncDraftUseCase(draftSync)
            val formEventTracker = EventTracker(featureComponent.appComponent.formRepository.get())
            // The delete, clear and update draft use cases are each a new object over
            // formRepository.
            val deleteDraftUseCase = DeleteDraftUseCase(featureComponent.appComponent.formRepository.get())
            val clearDraftUseCase = ClearDraftUseCase(featureComponent.appComponent.formRepository.get())
            val updateDraftUseCase = UpdateDraftUseCase(featureComponent.appComponent.formRepository.get())
            val formTracker: FormTracker = featureComponent.appComponent.formTracker.get()
            val formTrackingUseCase = FormTrackingUseCase(formTracker)
            val formMetadataCache2 = appComponent.formMetadataCache.get()
            val appComponent3 = featureComponent.appComponent
            val formMetadataCache3 = appComponent3.formMetadataCache.get()
            // parameterSource is the only input in this branch taken from activityComponent, read
            // when create runs.
            val parameterSource = featureComponent.activityComponent.parameterSource()
            val draftParametersMapper = DraftParametersMapper(formMetadataCache3, parameterSource)
            val formRepository1 = appComponent3.formRepository.get()
            val formMetadataCache4 = appComponent3.formMetadataCache.get()
            val clearNoLongerValidParametersUseCase = ClearNoLongerValidParametersUseCase(formRepository1, formMetadataCache4)
            // Draft info is built as a chain: DraftParametersMapper and
            // ClearNoLongerValidParametersUseCase feed DraftInfoMapper, which DraftInfoUseCase
            // then pairs with a new DialogActionUseCase.
            val draftInfoMapper = DraftInfoMapper(draftParametersMapper, clearNoLongerValidParametersUseCase)
            val dialogActionUseCase = DialogActionUseCase()
            val draftInfoUseCase = DraftInfoUseCase(draftInfoMapper, dialogActionUseCase)
            val featureFlagSource = featureComponent.appComponent.featureFlagSource.get()
            // Feature flags reach the view model through an ObservingUseCase over
            // featureFlagSource.
            val featureFlagObserver = ObservingUseCase(featureFlagSource)
            // formArgs and url are the only per-call inputs and are passed first.
            return FormViewModel(formArgs, url, loadDraftUseCase, submitFormUseCase, syncDraftUseCase, formEventTracker, deleteDraftUseCase, clearDraftUseCase, updateDraftUseCase, formTrackingUseCase, formMetadataCache2, draftInfoUseCase, featureFlagObserver)
          }
        }
        21 -> object : FormThankYouViewModel.Factory {
          override fun create(grantedCoins: GrantedCoins, isExpired: Boolean): FormThankYouViewModel {
            // RateAppCondition and RateAppEventTracker both wrap ratePreferences. The same four
            // pieces (rate condition, consents validator, survey use case, rate tracker) are built
            // the same way for ThankYouPageViewModel in branch 42.
            val rateAppCondition = RateAppCondition(featureComponent.appComponent.ratePreferences.get())
            val featureFlagReader = FeatureFlagReader(featureComponent.appComponent.featureFlagValidator.get())
            // The consents validator reads feature flags through a FeatureFlagReader over
            // featureFlagValidator.
            val consentsValidator = ConsentsValidator(featureFlagReader)
            val showSurveyUseCase = ShowSurveyUseCase(ColorUtils())
            val rateAppEventTracker = RateAppEventTracker(featureComponent.appComponent.ratePreferences.get())
            return FormThankYouViewModel(grantedCoins, isExpired, rateAppCondition, consentsValidator, showSurveyUseCase, rateAppEventTracker)
          }
        }
        22 -> object : GdprWebViewClient.RouterFactory {
          override fun create(customTabsLauncher: CustomTabsLauncher, navigateBackAction: NavigateBackAction): GdprWebViewClient {
            // The base router set plus the caller's launcher and NavigateBackAction.
            return GdprWebViewClient(appComponent.navigator.get(), featureComponent.createEnvironmentWorker(), createExcludedWebViewPathsFetcher(featureComponent), AppComponent.createUrlHandler(appComponent), customTabsLauncher, navigateBackAction)
          }
        }
        23 -> object : HomepageViewModel.HomepageViewModelFactory {
          override fun create(
            headerViewModel: HeaderViewModel,
            categoriesViewModel: HomepageCategoriesViewModel,
            tordeLixViewModel: TordeLixViewModel,
            carouselsViewModel: CarouselsViewModel,
            listingViewModel: HomepageListingViewModel
          ): HomepageViewModel {
            // The five child view models come from the caller; only the tracking use case over
            // homepageTracker is built here.
            val trackHomepageEventUseCase = TrackHomepageEventUseCase(featureComponent.appComponent.homepageTracker.get())
            return HomepageViewModel(headerViewModel, categoriesViewModel, tordeLixViewModel, carouselsViewModel, listingViewModel, trackHomepageEventUseCase)
          }
        }
        24 -> object : ListingViewModel.ListingViewModelFactory {
          override fun create(model: SharedListingParamsViewModel): ListingViewModel {
            // listingApi backs three separate objects here: the search use case, ListingSourceImpl
            // and ListingTrackerImpl.
            val searchListingUseCase = SearchListingUseCase(featureComponent.appComponent.listingApi.get())
            val sortingOptions = SortingOptions()
            // A new follow use case from the companion helper, not shared with the seller listing
            // or show offer view models.
            val followOfferUseCase = createFollowOfferUseCase(featureComponent)
            val welviTixRepository = featureComponent.appComponent.welviTixRepository.get()
            // CheckRestrictionUseCase reaches welviTixRepository twice, once directly
            // and once inside SessionRestrictionCheckerFactory.
            val sessionRestrictionCheckerFactory = SessionRestrictionCheckerFactory(featureComponent.appComponent.sessionPreferences.get(), featureComponent.appComponent.welviTixRepository.get())
            val checkRestrictionUseCase = CheckRestrictionUseCase(welviTixRepository, sessionRestrictionCheckerFactory)
            val listingEventTracker = createListingEventTracker(featureComponent)
            val categoryMapper = CategoryMapper()
            val listingSource = ListingSourceImpl(featureComponent.appComponent.listingApi.get())
            val listingTracker = ListingTrackerImpl(featureComponent.appComponent.listingApi.get())
            return ListingViewModel(searchListingUseCase, sortingOptions, followOfferUseCase, checkRestrictionUseCase, listingEventTracker, categoryMapper, listingSource, listingTracker, model)
          }
        }
        // The filters bar factory needs no component and is returned as a plain instance.
        25 -> ModelFactory()
        26 -> object : SellerListingViewModel.SellerListingViewModelFactory {
          override fun create(sellerId: String, model: SharedListingParamsViewModel): SellerListingViewModel {
            val defaultParams: Any = SellerListingViewModel.DEFAULT_PARAMS
            // Seller offers are loaded through sellerListingApi.
            val sellerListingSource = SellerListingSource(featureComponent.appComponent.sellerListingApi.get())
            val followOfferUseCase = createFollowOfferUseCase(featureComponent)
            val environmentWorker = featureComponent.createEnvironmentWorker()
            val userProfileProvider = featureComponent.appComponent.userProfileProvider()
            // The seller URL is built from a new environment worker and the user profile provider.
            val sellerListingUrlUseCase = SellerListingUrlUseCase(environmentWorker, userProfileProvider)
            val listingEventTracker = createListingEventTracker(featureComponent)
            return SellerListingViewModel(sellerListingSource, followOfferUseCase, sellerListingUrlUseCase, listingEventTracker, sellerId, model)
          }
        }
        27 -> object : LocationSearchViewModel.Factory {
          override fun create(model: SharedListingParamsViewModel): LocationSearchViewModel {
            // Search uses FetchingUseCase, while LocationSelect in branch 28 uses
            // ObservingUseCase. Both read locationRepository and pair it with a
            // UserProfileUseCase.
            val fetchingUseCase = FetchingUseCase(featureComponent.appComponent.locationRepository.get())
            val userProfileUseCase = UserProfileUseCase(featureComponent.appComponent.locationRepository.get())
            val listingEventTracker = createListingEventTracker(featureComponent)
            return LocationSearchViewModel(fetchingUseCase, userProfileUseCase, listingEventTracker, model)
          }
        }
        28 -> object : LocationSelectViewModel.LocationSelectViewModelFactory {
          override fun create(model: SharedListingParamsViewModel): LocationSelectViewModel {
            val observingUseCase = ObservingUseCase(featureComponent.appComponent.locationRepository.get())
            val userProfileUseCase = UserProfileUseCase(featureComponent.appComponent.locationRepository.get())
            val listingEventTracker = createListingEventTracker(featureComponent)
            return LocationSelectViewModel(observingUseCase, userProfileUseCase, listingEventTracker, model)
          }
        }
        29 -> object : MoreViewModel.MoreViewModelFactory {
          override fun create(container: String): MoreViewModel {
            // MoreFetchUseCase nests SmartSyncUseCase. Each gets its own new DefaultSource and its
            // own reads of userSession and authManager.
            val appComponent1 = featureComponent.appComponent
            val authManager = appComponent1.authManager.get()
            val userSession = appComponent1.userSession.get()
            val defaultSource = DefaultSource()
            val userProfileProvider = appComponent1.userProfileProvider()
            val environment: ApiEnvironment = appComponent1.apiEnvironment.get()
            val defaultSource1 = DefaultSource()
            val userSession1 = appComponent1.userSession.get()
            val remoteConfig = appComponent1.remoteConfig.get()
            val authManager1 = appComponent1.authManager.get()
            val smartSyncUseCase = SmartSyncUseCase(defaultSource1, userSession1, remoteConfig, authManager1)
            val moreFetchUseCase = MoreFetchUseCase(authManager, userSession, defaultSource, userProfileProvider, environment, smartSyncUseCase)
            val appComponent2 = featureComponent.appComponent
            // Logout combines the user session with a handler from
            // AppComponent.createLogoutHandler.
            val logoutUseCase = LogoutUseCase(appComponent2.userSession.get(), AppComponent.createLogoutHandler(appComponent2))
            val appComponent3 = featureComponent.appComponent
            val userSession2 = appComponent3.userSession.get()
            val accountRepository = appComponent3.accountRepository.get()
            // Account status combines the user session with accountRepository, while account
            // details use only the repository.
            val accountStatusUseCase = AccountStatusUseCase(userSession2, accountRepository)
            val accountDetailsUseCase = AccountDetailsUseCase(featureComponent.appComponent.accountRepository.get())
            // Offer stats here read offerStatsSource; the show offer branch builds the same use
            // case type over offerStatsRepository.
            val offerStatsUseCase = OfferStatsUseCase(featureComponent.appComponent.offerStatsSource.get())
            return MoreViewModel(container, moreFetchUseCase, logoutUseCase, accountStatusUseCase, accountDetailsUseCase, offerStatsUseCase)
          }
        }
        30 -> object : BillingWebViewClient.WebViewRouterFactory {
          override fun create(customTabsLauncher: CustomTabsLauncher, onBackPressedDispatcher: OnBackPressedDispatcher): BillingWebViewClient {
            // The base router set plus the caller's launcher and back dispatcher.
            return BillingWebViewClient(appComponent.navigator.get(), featureComponent.createEnvironmentWorker(), createExcludedWebViewPathsFetcher(featureComponent), AppComponent.createUrlHandler(appComponent), customTabsLauncher, onBackPressedDispatcher)
          }
        }
        31 -> object : OrderDetailsViewModel.ViewModelFactory {
          override fun create(permissionRequester: PermissionRequester): OrderDetailsViewModel {
            // Download path: TokenFetcher reads sessionPreferences, ValueFetcher wraps it, and
            // DownloadFileUseCase pairs that with downloadRepository.
            val tokenFetcher = TokenFetcher(featureComponent.appComponent.sessionPreferences.get())
            val valueFetcher = ValueFetcher(tokenFetcher)
            val downloadRepository = featureComponent.appComponent.downloadRepository.get()
            val downloadFileUseCase = DownloadFileUseCase(valueFetcher, downloadRepository)
            val environmentWorker = featureComponent.createEnvironmentWorker()
            val resources: Resources = appComponent.getResources()
            // The PermissionRequester from the caller goes first. Resources come from this
            // provider's own appComponent.
            return OrderDetailsViewModel(permissionRequester, downloadFileUseCase, environmentWorker, resources)
          }
        }
        32 -> object : OrderDetailsWebViewRouter.WebViewRouterFactory {
          override fun create(customTabsLauncher: CustomTabsLauncher, routerCallback: OrderDetailsFragment.RouterCallback): OrderDetailsWebViewRouter {
            // The base router set plus the caller's launcher and RouterCallback.
            return OrderDetailsWebViewRouter(appComponent.navigator.get(), featureComponent.createEnvironmentWorker(), createExcludedWebViewPathsFetcher(featureComponent), AppComponent.createUrlHandler(appComponent), customTabsLauncher, routerCallback)
          }
        }
        // The delivery options factory needs no component and is returned as a plain instance.
        33 -> FilterDeliveryOptionsFactory()
        34 -> object : PickupPointMapViewModel.Factory {
          override fun create(arguments: PickupPointMapArguments): PickupPointMapViewModel {
            // pickupPointApi backs two loaders, one for delivery options and one for pickup
            // points. MapBoundsUseCase takes no dependencies, and AddressDetailsHandler wraps
            // addressApi.
            val deliveryOptionsMapLoader = DeliveryOptionsMapLoader(featureComponent.appComponent.pickupPointApi.get())
            val mapBoundsUseCase = MapBoundsUseCase()
            val pickupPointMapLoader = PickupPointMapLoader(featureComponent.appComponent.pickupPointApi.get())
            val addressApi: AddressApi = featureComponent.appComponent.addressApi.get()
            val addressDetailsHandler = AddressDetailsHandler(addressApi)
            return PickupPointMapViewModel(deliveryOptionsMapLoader, mapBoundsUseCase, pickupPointMapLoader, addressDetailsHandler, arguments)
          }
        }
        35 -> object : MarkerIconProvider.Factory {
          override fun create(mapController: MapController): MarkerIconProvider {
            // Same guard as in branch 1: a null application context throws NullPointerException
            // before the icon provider is built.
            val context: Context = appComponent.applicationContextModule.applicationContext
            Preconditions.checkNotNull(context)
            return MarkerIconProvider(mapController, context)
          }
        }
        36 -> object : SearchViewModel.Factory {
          override fun create(initialQuery: String, categoryId: String): SearchViewModel {
            // All five search use cases share searchRepository. Observing history pairs it with
            // userSession, while save, delete and update pair it with sessionPreferences.
            val getSearchSuggestionsUseCase = GetSearchSuggestionsUseCase(featureComponent.appComponent.searchRepository.get())
            val appComponent1 = featureComponent.appComponent
            val observeSearchHistoryUseCase = ObserveSearchHistoryUseCase(appComponent1.searchRepository.get(), appComponent1.userSession.get())
            val appComponent2 = featureComponent.appComponent
            val saveSearchHistoryUseCase = SaveSearchHistoryUseCase(appComponent2.searchRepository.get(), appComponent2.sessionPreferences.get())
            val appComponent3 = featureComponent.appComponent
            val deleteSearchHistoryUseCase = DeleteSearchHistoryUseCase(appComponent3.searchRepository.get(), appComponent3.sessionPreferences.get())
            val appComponent4 = featureComponent.appComponent
            val updateSearchHistoryUseCase = UpdateSearchHistoryUseCase(appComponent4.searchRepository.get(), appComponent4.sessionPreferences.get())
            val trackSearchUseCase = TrackSearchUseCase(featureComponent.appComponent.searchTracker.get())
            // The caller's initial query and category id are passed last.
            return SearchViewModel(getSearchSuggestionsUseCase, observeSearchHistoryUseCase, saveSearchHistoryUseCase, deleteSearchHistoryUseCase, updateSearchHistoryUseCase, trackSearchUseCase, initialQuery, categoryId)
          }
        }
        37 -> object : HybridShowOfferViewModel.HybridShowOfferViewModelFactory {
          override fun create(localOfferId: String, phoneLogin: String, phoneNumber: String, cookie: String): HybridShowOfferViewModel {
            val offerDetailsApi = featureComponent.appComponent.offerDetailsApi.get()
            val appComponent1 = featureComponent.appComponent
            // Two SessionRestrictionCheckerFactory objects are built from the same two providers:
            // this one goes into GetOfferDetailsUseCase, and the second goes into
            // CheckRestrictionUseCase.
            val sessionRestrictionCheckerFactory = SessionRestrictionCheckerFactory(appComponent1.sessionPreferences.get(), appComponent1.welviTixRepository.get())
            val getOfferDetailsUseCase = GetOfferDetailsUseCase(offerDetailsApi, sessionRestrictionCheckerFactory)
            val environmentWorker = featureComponent.createEnvironmentWorker()
            val welviTixRepository = featureComponent.appComponent.welviTixRepository.get()
            val appComponent2 = featureComponent.appComponent
            val sessionRestrictionCheckerFactory1 = SessionRestrictionCheckerFactory(appComponent2.sessionPreferences.get(), appComponent2.welviTixRepository.get())
            val checkRestrictionUseCase = CheckRestrictionUseCase(welviTixRepository, sessionRestrictionCheckerFactory1)
            // A new follow use case from the companion helper, as in branches 24 and 26.
            val followOfferUseCase = createFollowOfferUseCase(featureComponent)
            val offerStatsUseCase = OfferStatsUseCase(featureComponent.appComponent.offerStatsRepository.get())
            val appComponent3 = featureComponent.appComponent
            val locationHelper = LocationHelper(appComponent3.deviceLocationProvider.get(), appComponent3.locationPermissionChecker.get())
            // The four per-call strings (offer id, phone login, phone number, cookie) are passed
            // first.
            return HybridShowOfferViewModel(localOfferId, phoneLogin, phoneNumber, cookie, getOfferDetailsUseCase, environmentWorker, checkRestrictionUseCase, followOfferUseCase, offerStatsUseCase, locationHelper)
          }
        }
        38 -> object : HybridShowOfferWebViewRouter.HybridShowOfferWebViewRouterFactory {
          override fun create(customTabsLauncher: CustomTabsLauncher): HybridShowOfferWebViewRouter {
            // The base router set plus the caller's launcher, with no extra callback.
            return HybridShowOfferWebViewRouter(appComponent.navigator.get(), featureComponent.createEnvironmentWorker(), createExcludedWebViewPathsFetcher(featureComponent), AppComponent.createUrlHandler(appComponent), customTabsLauncher)
          }
        }
        39 -> object : SortingViewModel.Factory {
          override fun create(initialSortingMethod: SortingMethod, isPromoted: Boolean): SortingViewModel {
            // navigationBus is read twice: once through featureComponent for SortingUseCase and
            // once through this provider's own appComponent for the view model itself.
            val sortingUseCase = SortingUseCase(featureComponent.appComponent.navigationBus())
            val navigationBus = appComponent.navigationBus()
            return SortingViewModel(sortingUseCase, navigationBus, initialSortingMethod, isPromoted)
          }
        }
        40 -> object : PromotedOfferSponsorViewModel.Factory {
          override fun create(offerId: String): PromotedOfferSponsorViewModel {
            // One fetcher over listingApi; the offer id comes from the caller.
            val repositoryFetcher = RepositoryFetcher(featureComponent.appComponent.listingApi.get())
            return PromotedOfferSponsorViewModel(repositoryFetcher, offerId)
          }
        }
        41 -> object : StoriesViewModel.StoriesViewModelFactory {
          override fun create(offerId: String, isPromoted: Boolean): StoriesViewModel {
            // StoriesSource and StoriesRepositoryHelper both wrap storiesApi, and EventLogger
            // wraps storiesAnalytics.
            val storiesSource = StoriesSource(featureComponent.appComponent.storiesApi.get())
            val storiesRepositoryHelper = StoriesRepositoryHelper(featureComponent.appComponent.storiesApi.get())
            val eventLogger = EventLogger(featureComponent.appComponent.storiesAnalytics.get())
            return StoriesViewModel(offerId, isPromoted, storiesSource, storiesRepositoryHelper, eventLogger)
          }
        }
        42 -> object : ThankYouPageViewModel.Factory {
          override fun create(orderId: String): ThankYouPageViewModel {
            // thankYouPageApi backs four use cases: fetch, flow, details and retry. Flow and
            // details are combined in PaymentChangesMergerUseCase.
            val thankYouPageFetchUseCase = ThankYouPageFetchUseCase(featureComponent.appComponent.thankYouPageApi.get())
            val environmentWorker = featureComponent.createEnvironmentWorker()
            // userProfileProvider is read through this provider's own appComponent.
            val userProfileProvider = appComponent.userProfileProvider()
            val eventTracker = EventTracker(featureComponent.appComponent.thankYouPageAnalytics.get())
            val appComponent1 = featureComponent.appComponent
            val thankYouPageFlowUseCase = ThankYouPageFlowUseCase(appComponent1.thankYouPageApi.get())
            val thankYouPageDetailsUseCase = ThankYouPageDetailsUseCase(appComponent1.thankYouPageApi.get())
            val paymentChangesMergerUseCase = PaymentChangesMergerUseCase(thankYouPageFlowUseCase, thankYouPageDetailsUseCase)
            val featureFlagReader = FeatureFlagReader(featureComponent.appComponent.featureFlagValidator.get())
            val consentsValidator = ConsentsValidator(featureFlagReader)
            val showSurveyUseCase = ShowSurveyUseCase(ColorUtils())
            val rateAppCondition = RateAppCondition(featureComponent.appComponent.ratePreferences.get())
            val rateAppEventTracker = RateAppEventTracker(featureComponent.appComponent.ratePreferences.get())
            val retryPaymentUseCase = RetryPaymentUseCase(featureComponent.appComponent.thankYouPageApi.get())
            // The order id from the caller is passed first; the rest are built in this branch.
            return ThankYouPageViewModel(orderId, thankYouPageFetchUseCase, environmentWorker, userProfileProvider, eventTracker, paymentChangesMergerUseCase, consentsValidator, showSurveyUseCase, rateAppCondition, rateAppEventTracker, retryPaymentUseCase)
          }
        }
        else -> throw AssertionError(id)
      } as T
    }

    /**
     * Builds the initial view state straight from the navigation arguments, copying the available
     * delivery options and the selected one. The view model therefore starts with the caller's
     * selection and is given no repository.
     */
    class FilterDeliveryOptionsFactory : FilterDeliveryOptionsViewModel.Factory {
      override fun create(args: FilterDeliveryOptionsArguments): FilterDeliveryOptionsViewModel {
        val initialState = FilterDeliveryOptionsViewState(args.deliveryOptions, args.selectedDeliveryOption)
        return FilterDeliveryOptionsViewModel(initialState)
      }
    }

    /**
     * Reads nothing from either component; each chrome client is bound to the lifecycle scope the
     * caller passes.
     */
    class LifecycleScopeFactory : FlowWebViewChromeClient.Factory {
      override fun create(lifecycleScope: LifecycleCoroutineScopeImpl): FlowWebViewChromeClient {
        return FlowWebViewChromeClient(lifecycleScope)
      }
    }

    /**
     * Reads nothing from either component, so get can return a plain instance. create turns the
     * caller's arguments into an AlviVanResultState; for example, Alternate with true gives
     * AlviVanResultState(SELL_FORM, true).
     */
    class AlviVanFactory : AlviVanPresenter.Factory {
      override fun create(openedFrom: LanralixNavigationArg, initialToggleState: Boolean): AlviVanPresenter {
        // As an expression, this when must be exhaustive. Adding a LanralixNavigationArg case is
        // a compile error here until it is mapped. Default maps to OTHER and Alternate to
        // SELL_FORM.
        val from = when (openedFrom) {
          LanralixNavigationArg.Default -> OpenedFrom.OTHER
          LanralixNavigationArg.Alternate -> OpenedFrom.SELL_FORM
        }

        val initialState = AlviVanResultState(from, initialToggleState)
        return AlviVanPresenter(initialState)
      }
    }

    /**
     * create takes no arguments, and each OfferCounter gets its own new DefaultSource, so no two
     * counters share a source object.
     */
    class DefaultStateFactory : OfferCounter.Factory {
      override fun create(): OfferCounter {
        return OfferCounter(DefaultSource())
      }
    }

    /**
     * FiltersBarViewModel is built from the caller's SharedListingParamsViewModel alone, with no
     * component dependency.
     */
    class ModelFactory : FiltersBarViewModel.Factory {
      override fun create(model: SharedListingParamsViewModel): FiltersBarViewModel {
        return FiltersBarViewModel(model)
      }
    }
  }
}
