/*
 * Acts as a fragment-scoped injector: one object implements the injector interfaces of many
 * screens, and each override fills the fields of the fragment it is handed. Application-wide
 * objects come from appComponent, either read through its providers or by delegating to top-level
 * inject functions that take appComponent. Objects bound to the activity (the activity itself, its
 * UI event channel, the SMS code receiver and the credential source) come from activityComponent,
 * and so does the Hilt view-model factory. Several overrides install factories whose create()
 * assembles use cases on demand, so each view model gets fresh use cases over shared repositories.
 */
package app.di

import pl.ixdavia.android.lokalnie.showoffer.presentation.injectSessionAwareWebView
import app.homepage.domain.TrackHomepageEventUseCase
import carousels.CarouselsViewModel
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import homepage.HomepageFragmentInjector
import homepage.header.HeaderViewModel
import homepage3.HomepageViewModel
import pl.ixdavia.android.lokalnie.homepage.presentation.HomepageFragment
import pl.ixdavia.android.lokalnie.onboarding.presentation.ui.OnboardingFragment
import search.OnboardingFragmentInjector
import app.welvitix.ui.WelviTixInjector
import pl.ixdavia.android.lokalnie.core.contenterestriction.presentation.WelviTixDialogFragment
import pl.ixdavia.android.lokalnie.showoffer.presentation.HybridShowOfferFragment
import pl.ixdavia.android.lokalnie.showoffer.presentation.HybridShowOfferFragmentInjector
import pl.ixdavia.android.lokalnie.showoffer.presentation.injectHybridShowOfferFragment
import pl.ixdavia.android.lokalnie.showoffer.presentation.injectThankYouPageFragment
import pl.ixdavia.android.lokalnie.showoffer.presentation.injectWelviTixDialogFragment
import pl.ixdavia.android.lokalnie.thankyoupage.presentation.ThankYouPageFragment
import thankyoupage.ThankYouPageFragmentInjector
import app.more.LicensesInjector
import app.more.MoreInjector
import pl.ixdavia.android.lokalnie.more.presentation.LicensesFragment
import pl.ixdavia.android.lokalnie.more.presentation.MoreFragment
import billing.ui.BillingPaymentInjector
import pl.ixdavia.android.lokalnie.more.presentation.billing.BillingPaymentFragment
import pl.ixdavia.android.lokalnie.more.presentation.billing.injectBillingPaymentFragment
import consentsui.ConsentsFragmentInjector
import consentsui.injectConsentsFragment
import pl.ixdavia.android.lokalnie.more.presentation.consents.ConsentsFragment
import app.links.CustomTabsLauncher
import app.links.LifecycleObserverFactory
import app.selling.hilt.SellingFragmentInjector
import app.orders.OrdersInjector
import app.hilt.ui.OfferActionsBottomSheet
import pl.ixdavia.android.lokalnie.orders.presentation.OrdersFragment
import pl.ixdavia.android.lokalnie.selling.presentation.SellingFragment
import app.hilt.ui.ComponentInjector as OfferActionsBottomSheetInjector
import buy.BuyFragmentBase
import buy.BuyFragmentInjector
import pl.ixdavia.android.lokalnie.buy.presentation.BuyFragment
import pl.ixdavia.android.lokalnie.buy.presentation.injectBuyFragment
import gdpr.webview.GdprWebViewFragment
import gdpr.webview.GdprWebViewFragmentInjector
import gdpr.webview.injectGdprWebViewFragment
import credentials.login.CredentialsLoginFragment
import credentials.login.CredentialsLoginFragmentInjector
import login.LoginFormFragmentInjector
import oneclick.login.OneClickLoginSheet
import oneclick.login.OneClickLoginSheetInjector
import pl.ixdavia.android.lokalnie.login.presentation.LoginFormFragment
import pl.ixdavia.android.lokalnie.login.presentation.injectSocialLoginFragment
import app.login2.OneClickLoginFragmentInjector
import app.sociallogin.ui.SocialLoginFragment
import app.sociallogin.ui.SocialLoginFragmentInjector
import app.ui.fragment.FragmentInjector as SecondFactorFragmentInjector
import app.ui.fragment.SecondFactorFragment
import pl.ixdavia.android.lokalnie.search.presentation.SearchFragment
import fragment.LocationSelectInjector
import location.listeners.LocationSearchFragmentInjector
import pl.ixdavia.android.lokalnie.location.presentation.search.LocationSearchFragment
import pl.ixdavia.android.lokalnie.location.presentation.search.injectLocationSearchFragment
import pl.ixdavia.android.lokalnie.location.presentation.select.LocationSelectFragment
import pl.ixdavia.android.lokalnie.location.presentation.select.injectLocationSelectFragment
import pl.ixdavia.android.lokalnie.search.presentation.SearchFragmentInjector
import pl.ixdavia.android.lokalnie.stories.presentation.StoriesFragment
import pl.ixdavia.android.lokalnie.stories.presentation.injectStoriesFragment
import stories2.StoriesInjector
import app.orderdetails.hilt.OrderDetailsInjector
import pl.ixdavia.android.lokalnie.orderdetails.presentation.OrderDetailsFragment
import pl.ixdavia.android.lokalnie.orderdetails.presentation.injectOrderDetailsFragment
import smartdetailswebview.SmartDetailsWebViewInjector
import pl.ixdavia.android.lokalnie.smartdetailswebview.presentation.SmartDetailsWebViewFragment
import pl.ixdavia.android.lokalnie.smartdetailswebview.presentation.injectSmartDetailsWebViewFragment
import app.sorting.SortingFragmentInjector
import pl.ixdavia.android.lokalnie.sorting.presentation.SortingFragment
import pl.ixdavia.android.lokalnie.sorting.presentation.injectSortingFragment
import app.sponsor.hilt.PromotedOfferSponsorInjector
import app.webview.session.FragmentInjector as DefaultWebViewFragmentInjector
import app.hilt.ui.AllOffersInjector
import app.map.view.MapFragmentDelegate
import pl.MapFragmentInjector
import pl.ixdavia.android.lokalnie.map.presentation.MapFragment
import pl.ixdavia.android.lokalnie.services.mobile.contract.map.MobileServicesMapFragment
import pl.ixdavia.android.lokalnie.services.mobile.contract.map.MobileServicesMapFragmentInjector
import app.hilt.ui.CallbackInjector
import app.hilt.ui.OffersFragment
import pl.ixdavia.android.lokalnie.alloffers.presentation.AllOffersFragment
import pl.ixdavia.android.lokalnie.alloffers.presentation.injectAllOffersFragment
import pl.ixdavia.android.lokalnie.alloffers.presentation.injectOffersFragment
import pl.ixdavia.android.lokalnie.core.webview.presentation.DefaultSessionAwareWebViewFragment
import pl.ixdavia.android.lokalnie.core.webview.presentation.injectDefaultSessionAwareWebViewFragment
import pl.ixdavia.android.lokalnie.sponsor.presentation.PromotedOfferSponsorFragment
import pl.ixdavia.android.lokalnie.sponsor.presentation.injectPromotedOfferSponsorFragment
import app.chat.ChatTrackingAction
import app.chat3.ChatConversationsFactory
import app.chat3.ChatConversationsPagingSource
import app.handlers.ChatBinderFragmentComponent
import app.ui.base.BaseFragment
import app.ui.base.ChatConversationsFragment
import app.ui.base.ComponentInjector
import chat.conversations.ChatConversationsViewModel
import pl.ixdavia.android.lokalnie.chatv2.binder.presentation.ChatBinderFragment
import pl.ixdavia.lokalnie.tracker.analytics.chat.ChatTrackerImpl
import snackbar.SnackbarEffectHandlerImpl
import tordelix.TordeLixViewModel
import app.alvivan.AlviVanResultInjector
import app.lanralix.LanralixInjector
import app.fragment.PickupPointMapInjector
import pl.ixdavia.android.lokalnie.pickuppoint.map.presentation.PickupPointMapFragment
import pl.ixdavia.android.lokalnie.pickuppoint.map.presentation.injectPickupPointMapFragment
import pl.ixdavia.android.lokalnie.alvivan.presentation.AlviVanResultFragment
import pl.ixdavia.android.lokalnie.lanralix.presentation.LanralixFragment
import pl.ixdavia.android.lokalnie.lanralix.presentation.injectAlviVanResultFragment
import pl.ixdavia.android.lokalnie.lanralix.presentation.injectLanralixFragment
import app.analytics2.AnalyticsTrackerHolder
import app.chat.offeractions.ChatConversationOfferActionsViewModel
import app.photo.ImagePicker
import app.url.UrlSegmentParser
import chat.conversation.data.ChatMessageRepositoryImpl
import chat.conversation.messages.ChatConversationMessagesViewModel
import chat.conversation.usecase.AcceptBuyNowRequestUseCase
import chat.conversation.usecase.ChatMessageDraftUseCase
import chat.conversation.usecase.CreateAndSendChatMessagesUseCase
import chat.conversation.usecase.GetBuyNowRequestDataUseCase
import chat.conversation.usecase.GetChatByCartUseCase
import chat.conversation.usecase.GetChatBySubjectUseCase
import chat.conversation.usecase.GetChatMessagesUseCase
import chat.conversation.usecase.MarkChatMessageAsReadUseCase
import chat.conversation.usecase.ObserveChatConversationUseCase
import chat.conversation.usecase.ObserveConversationPagingUseCase
import chat.conversation.usecase.PriceActionUseCase
import chat.conversation.usecase.ProposePriceUseCase
import chat.conversation.usecase.RejectBuyNowRequestUseCase
import chat.conversation.usecase.SendChatMessageUseCase
import chat.conversation.usecase.UpdateDeliveryOptionUseCase
import chat.conversation.usecase.UpdatePriceUseCase
import chat.mapper.ChatMessageMapper
import chat.model.ChatTarget
import pl.ixdavia.android.lokalnie.chatv2.conversation.presentation.compose.ChatConversationFragment
import app.homepage.categories.CategoriesViewModel as HomepageCategoriesViewModel
import homepage4.ListingViewModel as HomepageListingViewModel
import injection.FilterDeliveryOptionsInjector
import app.pickuppoint.search.AddressSearchInjector
import pl.ixdavia.android.lokalnie.pickuppoint.addresssearch.presentation.AddressSearchFragment
import pl.ixdavia.android.lokalnie.pickuppoint.addresssearch.presentation.injectAddressSearchFragment
import app.filters.FiltersFragmentInjector
import pl.ixdavia.android.lokalnie.filters.presentation.FiltersFragment
import pl.ixdavia.android.lokalnie.filters.presentation.injectFiltersScreen
import categories2.CategoriesInjector
import app.fragments.ChoiceFragmentInjector
import pl.ixdavia.android.lokalnie.filters.presentation.choice.ChoiceFragment
import pl.ixdavia.android.lokalnie.filters.presentation.choice.injectChoiceScreen
import pl.ixdavia.android.lokalnie.categories.presentation.CategoriesFragment
import pl.ixdavia.android.lokalnie.categories.presentation.injectCategoriesScreen
import pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption.FilterDeliveryOptionsFragment
import pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption.injectFilterDeliveryOptions
import android.app.Activity
import app.analytics2.AnalyticsTrackerAdapter
import app.auth2.CredentialSource
import app.category.CategoryPickerInjector
import app.category.SelectCategoryFragment
import app.core.compat.ChannelHolder
import app.permission.PermissionRequester
import app.webview3.WebViewAnalyticsHandler
import dagger.internal.Provider
import environment.GetEnvironmentTypeWorker
import form.namedescription.presentation.PhotoNameDescriptionFragment
import form.namedescription.presentation.PhotoNameDescriptionFragmentInjector
import form.namedescription.presentation.WebViewDescriptionEditorFragment
import form.namedescription.presentation.WebViewDescriptionEditorFragmentInjector
import pl.ixdavia.android.lokalnie.core.webview.presentation.SessionAwareWebViewViewModel
import pl.ixdavia.android.lokalnie.credentials.presentation.VerificationCodeReceiver
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.DraraRixFragment
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.DraraRixFragmentInjector
import pl.ixdavia.android.lokalnie.showoffer.presentation.chromeWebViewClientFactory
import pl.ixdavia.android.lokalnie.showoffer.presentation.flowWebViewClientFactory
import pl.ixdavia.android.lokalnie.showoffer.presentation.nativeEventBusFactory
import pl.ixdavia.android.lokalnie.showoffer.presentation.sessionAwareWebViewClientFactory
import pl.ixdavia.android.lokalnie.showoffer.presentation.webViewEventBusFactory
import pl.ixdavia.android.lokalnie.showoffer.presentation.webViewSettingsApplier
import pl.ixdavia.lokalnie.tracker.analytics.webview.WebViewTrackerImpl
import scroll.ScrollToTopHelper
import source.DefaultSource
import syvoza.SyvoZaFragment
import syvoza.FragmentInjector as SyvoZaFragmentInjector
import app.following.ui.FollowingFragmentInjector
import app.following.ui.FollowingListingFragment
import app.following.ui.LayoutInjector
import app.following.ui.injectFollowingFragment
import app.following.ui.injectFollowingListingFragment
import pl.ixdavia.android.lokalnie.following.presentation.FollowingFragment

/**
 * What the fragment component reads from its activity component (ActivityComponent): the activity, its UI event channel,
 * SMS-code receiver and credential source, and its Hilt view-model factory.
 */
interface ActivityParts : DefaultViewModelFactories.ActivityEntryPoint {
    /**
     * The hosting activity. The ImagePicker for the conversation screen and the one for the photo
     * step are both built on it.
     */
    val activity: Activity
    /**
     * Read once per homepage injection and set as the homepage's uiEventsMiddleware.
     */
    val helperProvider: Provider<ChannelHolder>
    /**
     * Read only by the second-factor fragment's injection.
     */
    val verificationCodeReceiverProvider: Provider<VerificationCodeReceiver>
    /**
     * Read only by the credentials login injection, which stores it as externalCredentials.
     */
    val credentialsManagerProvider: Provider<CredentialSource>
}

/**
 * The fragment component while FeatureComponent (which names every fragment of the app) is not built:
 * the activity component's fragment builder makes this one instead. It injects the fragments that are
 * built exactly as FeatureComponent does (injectHomepageFragment, SwitchingProvider 23; injectOnboardingFragment);
 * Hilt view models come from the activity component's factory, as FeatureComponent.viewModelFactoryFactory does.
 * Delete it when FeatureComponent builds.
 */
internal class MainFragmentComponent(
    val appComponent: AppComponent,
    val activityModule: ComponentBuilder,
    val activityComponent: ActivityParts
) : FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    HomepageFragmentInjector,
    OnboardingFragmentInjector,
    ChatBinderFragmentComponent,
    ComponentInjector,
    HybridShowOfferFragmentInjector,
    ThankYouPageFragmentInjector,
    WelviTixInjector,
    MoreInjector,
    LicensesInjector,
    SellingFragmentInjector,
    OrdersInjector,
    OfferActionsBottomSheetInjector,
    BuyFragmentInjector,
    GdprWebViewFragmentInjector,
    LoginFormFragmentInjector,
    CredentialsLoginFragmentInjector,
    OneClickLoginSheetInjector,
    SocialLoginFragmentInjector,
    OneClickLoginFragmentInjector,
    SecondFactorFragmentInjector,
    BillingPaymentInjector,
    ConsentsFragmentInjector,
    SearchFragmentInjector,
    StoriesInjector,
    OrderDetailsInjector,
    SmartDetailsWebViewInjector,
    SortingFragmentInjector,
    PromotedOfferSponsorInjector,
    DefaultWebViewFragmentInjector,
    AllOffersInjector,
    CallbackInjector,
    MapFragmentInjector,
    MobileServicesMapFragmentInjector,
    LanralixInjector,
    AlviVanResultInjector,
    PickupPointMapInjector,
    FilterDeliveryOptionsInjector,
    AddressSearchInjector,
    FiltersFragmentInjector,
    CategoriesInjector,
    ChoiceFragmentInjector,
    LocationSelectInjector,
    LocationSearchFragmentInjector,
    PhotoNameDescriptionFragmentInjector,
    WebViewDescriptionEditorFragmentInjector,
    CategoryPickerInjector,
    DraraRixFragmentInjector,
    SyvoZaFragmentInjector,
    FollowingFragmentInjector,
    // The subcategories screen's unsupported-category dialog (ScopedHiltFragment) only checks its component's type.
    hilt.UnsupportedCategoryDialogComponent,
    // Its change-category confirmation (ChangeSubcategoryDialog, HiltFragment) does the same.
    hilt.ChangeSubcategoryDialogComponent,
    // The sell form's web view (form/common/webview/WebViewActivity's WebViewFragment).
    app.webview5.WebViewFragmentInjector,
    LayoutInjector {

    // The member is named injectLocationSelect, so the call can only mean the imported
    // two-argument function that takes appComponent.
    override fun injectLocationSelect(locationSelectFragment: LocationSelectFragment) =
        injectLocationSelectFragment(appComponent, locationSelectFragment)

    // The member and the imported function share a name, but the member takes one argument. The
    // two-argument call therefore resolves to the top-level function and does not recurse into
    // this override.
    override fun injectLocationSearchFragment(fragment: LocationSearchFragment) = injectLocationSearchFragment(appComponent, fragment)

    // Fragments here get the activity's Hilt factory, so any Hilt view model a fragment requests
    // is created through the activity component's bindings.
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityComponent.getHiltInternalFactoryFactory()

    // Each call builds a new snackbar handler and a new anonymous view-model factory.
    override fun inject(homepageFragment: HomepageFragment) {
        homepageFragment.followingOfferEffectSnackbarHandler = SnackbarEffectHandlerImpl()
        homepageFragment.navigator = appComponent.navigator.get()
        // Comes from the activity component, not the app, so it belongs to the hosting activity.
        homepageFragment.uiEventsMiddleware = activityComponent.helperProvider.get()
        // The fragment hands its five child view models to create(); only the tracking use case is
        // built here.
        homepageFragment.followingOfferViewModelFactory = object : HomepageViewModel.HomepageViewModelFactory {
            override fun create(
                headerViewModel: HeaderViewModel,
                categoriesViewModel: HomepageCategoriesViewModel,
                tordeLixViewModel: TordeLixViewModel,
                carouselsViewModel: CarouselsViewModel,
                listingViewModel: HomepageListingViewModel
            ): HomepageViewModel {
                // A new tracking use case for each view model, over the app-wide homepageTracker.
                val trackHomepageEventUseCase = TrackHomepageEventUseCase(appComponent.homepageTracker.get())
                return HomepageViewModel(headerViewModel, categoriesViewModel, tordeLixViewModel, carouselsViewModel, listingViewModel, trackHomepageEventUseCase)
            }
        }
        homepageFragment.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
    }

    override fun injectOnboardingFragment(fragment: OnboardingFragment) {
        // The navigator is the only field the onboarding screen receives.
        fragment.navigator = appComponent.navigator.get()
    }

    // The messages tab, as FeatureComponent.injectChatBinderFragment / injectChatConversationsFragment do.
    override fun inject(fragment: ChatBinderFragment) {
        fragment.navigator = appComponent.navigator.get()
        // apiEnvironment is read once, when the fragment is injected.
        fragment.apiEnvironment = appComponent.apiEnvironment.get()
        fragment.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
    }

    override fun inject(baseFragment: ChatConversationsFragment) {
        baseFragment.navigator = appComponent.navigator.get()
        baseFragment.chatConversationsViewModelFactory = object : ChatConversationsViewModel.Factory {
            // create() takes the conversation URL. The paging source and ChatConversationsFactory
            // share the one app-wide conversation repository read here, so every list view model
            // works over the same repository.
            override fun create(conversationUrl: String): ChatConversationsViewModel {
                val repository = appComponent.conversationRepository.get()
                // The tracker is new for each view model, over the app-wide analytics sink.
                return ChatConversationsViewModel(ChatConversationsPagingSource(repository), ChatConversationsFactory(repository),
                    ChatTrackingAction(ChatTrackerImpl(appComponent.analyticsSink.get())), conversationUrl)
            }
        }
    }

    // The offer page and what it opens (FeatureComponent's injectHybridShowOfferFragment, injectThankYouPageFragment,
    // injectWelviTixDialogFragment, made over AppComponent by the offer part's OfferInjection.kt).
    override fun injectHybridShowOfferFragment(hybridShowOfferFragment: HybridShowOfferFragment) =
        injectHybridShowOfferFragment(appComponent, hybridShowOfferFragment)

    // Resolves like injectLocationSearchFragment: the two-argument call reaches the imported
    // function, not this member.
    override fun injectThankYouPageFragment(thankYouPageFragment: ThankYouPageFragment) =
        injectThankYouPageFragment(appComponent, thankYouPageFragment)

    // Resolves the same way, by argument count, to the imported two-argument function.
    override fun injectWelviTixDialogFragment(welviTixDialogFragment: WelviTixDialogFragment) =
        injectWelviTixDialogFragment(appComponent, welviTixDialogFragment)

    // The listing screens (FeatureComponent.injectListingScreen) and the search screen, made over AppComponent in ListingBindings.kt.
    // BaseFragment hands every screen but the messages list here: the conversation screen is told apart by its type.
    override fun injectListingScreen(listingFragment: BaseFragment) =
        if (listingFragment is ChatConversationFragment) injectChatConversationFragment(listingFragment)
        else appComponent.injectListingScreen(listingFragment)

    // A conversation, as FeatureComponent.injectChatConversationFragment does (its SwitchingProviders 10 and 11; the
    // photo picker as createIntentHelper makes it, on the hosting activity).
    private fun injectChatConversationFragment(fragment: ChatConversationFragment) {
        // This is private and reached only through injectListingScreen, when the BaseFragment is a
        // ChatConversationFragment.
        fragment.navigator = appComponent.navigator.get()
        // The two literals join into one authority string, and the photo step builds the same
        // string. Keep both identical, and note that the picker is bound to the hosting activity.
        fragment.intentHelper = ImagePicker(activityComponent.activity, "pl.ixdavia.android.lokalnie" + ".fileprovider", AnalyticsTrackerHolder(appComponent.analyticsSink.get()))
        fragment.chatConversationMessagesViewModelFactory = object : ChatConversationMessagesViewModel.Factory {
            // Each create() builds a new ChatMessageRepositoryImpl over the app-wide chatDao. All
            // the message use cases of that view model share this repository, while two view
            // models get separate repositories over one dao.
            override fun create(initialParams: ChatTarget): ChatConversationMessagesViewModel {
                val messages = ChatMessageRepositoryImpl(appComponent.chatDao.get(), ChatMessageMapper())
                // The arguments are positional. chatConversationDetailsUseCase() and
                // chatEventTracker() build new instances on each call, and only their repository
                // and analytics sink are shared. initialParams is passed through unchanged.
                return ChatConversationMessagesViewModel(
                    GetChatMessagesUseCase(messages), appComponent.chatConversationDetailsUseCase(), UrlSegmentParser(),
                    MarkChatMessageAsReadUseCase(messages), ObserveConversationPagingUseCase(messages), ObserveChatConversationUseCase(messages),
                    CreateAndSendChatMessagesUseCase(messages, ChatMessageDraftUseCase(), SendChatMessageUseCase()), appComponent.chatEventTracker(),
                    initialParams,
                )
            }
        }
        fragment.chatConversationOfferActionsViewModelFactory = object : ChatConversationOfferActionsViewModel.ViewModelFactory {
            // One create() per conversation target. All seven offer-action use cases share the
            // app-wide offerActionsApi, and ProposePriceUseCase and UpdatePriceUseCase are wrapped
            // together in one PriceActionUseCase.
            override fun create(conversationAction: ChatTarget): ChatConversationOfferActionsViewModel {
                val offers = appComponent.offerActionsApi.get()
                return ChatConversationOfferActionsViewModel(
                    GetChatByCartUseCase(offers), GetChatBySubjectUseCase(offers), GetBuyNowRequestDataUseCase(offers),
                    PriceActionUseCase(ProposePriceUseCase(offers), UpdatePriceUseCase(offers)), UpdateDeliveryOptionUseCase(offers),
                    AcceptBuyNowRequestUseCase(offers), RejectBuyNowRequestUseCase(offers),
                    appComponent.chatConversationDetailsUseCase(), UrlSegmentParser(), appComponent.chatEventTracker(), conversationAction,
                )
            }
        }
    }

    // The explicit receiver calls the AppComponent extension, which sets only the search
    // view-model factory.
    override fun injectSearchFragment(searchFragment: SearchFragment) = appComponent.injectSearchFragment(searchFragment)

    // The stories screen (opened by MainRouter's ShowAppUpdateStories and the More tab), made over AppComponent in StoriesInjection.kt.
    override fun injectInto(storiesFragment: StoriesFragment) = injectStoriesFragment(appComponent, storiesFragment)

    // The More tab and its licences page, as FeatureComponent.injectMoreFragment / injectLicensesFragment do.
    override fun inject(fragment: MoreFragment) {
        fragment.navigator = appComponent.navigator.get()
        // Read as a property without get(), so whatever moreViewModelFactory yields is assigned as
        // it is.
        fragment.adapterFactory = appComponent.moreViewModelFactory
        // Read at injection time, like the navigator above.
        fragment.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
        // The lambda defers requireActivity() until the factory runs. Invoke it only while the
        // fragment is attached, otherwise requireActivity() throws IllegalStateException.
        fragment.customTabsLauncherFactory = LifecycleObserverFactory { CustomTabsLauncher(fragment.requireActivity(), it) }
    }

    // The billing page and the notification consents (FeatureComponent's injectBillingPaymentFragment and
    // injectConsentsFragment, over AppComponent in BillingInjection.kt and ConsentsInjection.kt).
    override fun injectFragment(billingPaymentFragment: BillingPaymentFragment) = injectBillingPaymentFragment(appComponent, billingPaymentFragment)

    // The call has two arguments, so it resolves to the imported function rather than this
    // one-argument member.
    override fun injectConsentsFragment(fragment: ConsentsFragment) = injectConsentsFragment(appComponent, fragment)

    override fun inject(fragment: LicensesFragment) {
        // The launcher factory uses the same deferred requireActivity() as the More tab's, and it
        // is the only field set.
        fragment.customTabsLauncherFactory = LifecycleObserverFactory { CustomTabsLauncher(fragment.requireActivity(), it) }
    }

    // The Sell tab, the orders screen and the offer actions sheet, as FeatureComponent's injectSellingFragment,
    // injectOrdersFragment and injectOfferActionsBottomSheet do.
    override fun injectSellingFragment(sellingFragment: SellingFragment) {
        // The Sell tab gets only the navigator and the forced-logout observer from here.
        sellingFragment.navigator = appComponent.navigator.get()
        sellingFragment.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
    }

    override fun injectInto(ordersFragment: OrdersFragment) {
        // The orders screen gets the same two app-wide values as the Sell tab.
        ordersFragment.navigator = appComponent.navigator.get()
        ordersFragment.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
    }

    override fun inject(fragment: OfferActionsBottomSheet) {
        // The sheet needs nothing but the navigator.
        fragment.navigator = appComponent.navigator.get()
    }

    // My offers (the Sell tab's "All offers") and its two lists (AllOffersInjection.kt).
    override fun injectFragment(fragment: AllOffersFragment) = injectAllOffersFragment(appComponent, fragment)

    // The member is named inject, so the call reaches the imported injectOffersFragment with
    // appComponent.
    override fun inject(fragment: OffersFragment) = injectOffersFragment(appComponent, fragment)

    // The order details and Smart! details pages (FeatureComponent's injectOrderDetailsFragment and
    // injectSmartDetailsWebViewFragment, over AppComponent in OrderDetailsInjection.kt and SmartDetailsInjection.kt).
    override fun injectOrderDetails(orderDetailsFragment: OrderDetailsFragment) = injectOrderDetailsFragment(appComponent, orderDetailsFragment)

    // The two-argument call reaches the imported function, not this member.
    override fun injectSmartDetailsWebViewFragment(smartDetailsWebViewFragment: SmartDetailsWebViewFragment) =
        injectSmartDetailsWebViewFragment(appComponent, smartDetailsWebViewFragment)

    // The listing's sorting sheet and the promoted offer's sponsor sheet (SortingInjection.kt, SponsorInjection.kt).
    override fun injectSortingFragment(sortingFragment: SortingFragment) = injectSortingFragment(appComponent, sortingFragment)

    // The imported function with appComponent is chosen by argument count, as above.
    override fun injectPromotedOfferSponsorFragment(promotedOfferSponsorFragment: PromotedOfferSponsorFragment) =
        injectPromotedOfferSponsorFragment(appComponent, promotedOfferSponsorFragment)

    // The plain web page a DefaultWebViewDestination opens (FeatureComponent.injectWebViewFragment, DefaultSessionAwareWebViewInjection.kt).
    override fun injectFragment(fragment: DefaultSessionAwareWebViewFragment) = injectDefaultSessionAwareWebViewFragment(appComponent, fragment)

    // The sell form's web view (WebViewFragmentInjection.kt), as the plain web page above.
    override fun injectWebViewFragment(fragment: app.webview5.WebViewFragment) = app.webview5.injectWebViewFragment(appComponent, fragment)

    // The checkout (FeatureComponent.injectBuyFragment, over AppComponent in the offer part's BuyInjection.kt).
    override fun injectBuyFragment(buyFragment: BuyFragmentBase) = injectBuyFragment(appComponent, buyFragment as BuyFragment)

    // The GDPR dialog's page (FeatureComponent.injectGdprWebViewFragment, over AppComponent in GdprWebViewInjection.kt).
    override fun injectGdprWebViewFragment(fragment: GdprWebViewFragment) = injectGdprWebViewFragment(appComponent, fragment)

    // The login screens (FeatureComponent's injectLoginFormFragment, injectCredentialsLoginFragment,
    // injectOneClickLoginSheet).
    override fun inject(loginFormFragment: LoginFormFragment) {
        // Uses the same deferred requireActivity(); the factory must run while the fragment is
        // attached.
        loginFormFragment.customTabsLauncherFactory = LifecycleObserverFactory { CustomTabsLauncher(loginFormFragment.requireActivity(), it) }
    }

    override fun inject(credentialsLoginFragment: CredentialsLoginFragment) {
        // remoteConfigService is app-wide, while the credential source below comes from the
        // hosting activity's component.
        credentialsLoginFragment.remoteConfigService = appComponent.remoteConfigService.get()
        credentialsLoginFragment.externalCredentials = activityComponent.credentialsManagerProvider.get()
        // Uses the same deferred requireActivity() as the other launcher factories.
        credentialsLoginFragment.customTabsLauncherFactory =
            LifecycleObserverFactory { CustomTabsLauncher(credentialsLoginFragment.requireActivity(), it) }
    }

    override fun inject(oneClickLoginSheet: OneClickLoginSheet) {
        // Uses the same deferred requireActivity(); the sheet must be attached when the factory
        // runs.
        oneClickLoginSheet.customTabsLauncherFactory = LifecycleObserverFactory { CustomTabsLauncher(oneClickLoginSheet.requireActivity(), it) }
    }

    // The map screens' map (MapFragment, nothing injected) and its map view (FeatureComponent.injectMobileServicesMapFragment).
    override fun injectMapFragment(mapFragment: MapFragment) = Unit

    override fun injectMobileServicesMapFragment(mobileServicesMapFragment: MobileServicesMapFragment) {
        // Each injection gets a new MapFragmentDelegate, so two map views never share one.
        mobileServicesMapFragment.mobileServicesMapCore = MapFragmentDelegate()
    }

    // The pickup-point map (FeatureComponent.injectPickupPointMapFragment, over AppComponent in PickupPointMapInjection.kt).
    override fun injectPickupPointMapFragment(fragment: PickupPointMapFragment) = injectPickupPointMapFragment(appComponent, fragment)

    // The pickup-point map's address search (SearchFragmentBase's injector, AddressSearchInjection.kt).
    override fun injectAddressSearchFragment(addressSearchFragment: AddressSearchFragment) =
        injectAddressSearchFragment(appComponent, addressSearchFragment)

    // The listing's filters screen (FeatureComponent.injectFiltersFragment, FiltersInjection.kt).
    override fun injectFiltersFragment(filtersFragment: FiltersFragment) = injectFiltersScreen(appComponent, filtersFragment)

    // The filters' category picker (FeatureComponent.injectCategoriesFragment, CategoriesInjection.kt).
    override fun injectCategoriesFragment(categoriesFragment: CategoriesFragment) = injectCategoriesScreen(appComponent, categoriesFragment)

    // The filters' multi-choice parameter screen (FeatureComponent.injectChoiceFragment, ChoiceInjection.kt).
    override fun inject(fragment: ChoiceFragment) = injectChoiceScreen(appComponent, fragment)

    // The pickup-point map's delivery-option filter (FeatureComponent.injectFilterDeliveryOptionsFragment, FilterDeliveryOptionsInjection.kt).
    override fun injectFilterDeliveryOptionsFragment(filterDeliveryOptionsFragment: FilterDeliveryOptionsFragment) =
        injectFilterDeliveryOptions(filterDeliveryOptionsFragment)

    // Smart! without limit and the switch's result (LanralixInjection.kt).
    override fun injectLanralixFragment(fragment: LanralixFragment) = injectLanralixFragment(appComponent, fragment)

    // Delegates with appComponent, like the Lanralix screen above.
    override fun injectFragment(fragment: AlviVanResultFragment) = injectAlviVanResultFragment(appComponent, fragment)

    // FeatureComponent's injectSocialLoginFragment (LoginInjection.kt) and the second factor's fragment.
    override fun inject(socialLoginFragment: SocialLoginFragment) = injectSocialLoginFragment(appComponent, socialLoginFragment)

    override fun injectFragment(fragment: SecondFactorFragment) {
        // The receiver is the only field set, and it comes from the activity component rather than
        // the app.
        fragment.verificationCodeReceiver = activityComponent.verificationCodeReceiverProvider.get()
    }

    // The sell form's steps (StepActivity's fragments), as FeatureComponent's injectPhotoNameDescriptionFragment,
    // injectWebViewDescriptionEditorFragment, injectCategoryPickerFragment, injectDraraRixFragment and injectSyvoZaFragment do.
    override fun injectPhotoNameDescriptionFragment(fragment: PhotoNameDescriptionFragment) {
        // Built the same way as the conversation screen's picker, with its own tracker holder on
        // the hosting activity. Keep the authority string equal to that one.
        fragment.intentHelper = ImagePicker(activityComponent.activity, "pl.ixdavia.android.lokalnie" + ".fileprovider", AnalyticsTrackerHolder(appComponent.analyticsSink.get()))
    }

    override fun injectWebViewDescriptionEditorFragment(fragment: WebViewDescriptionEditorFragment) {
        // This is a lambda, not a worker. injectSessionAwareWebView receives a way to build
        // GetEnvironmentTypeWorker, and each invocation makes a new worker with a new
        // DefaultSource over the app-wide remote config.
        val environment = { GetEnvironmentTypeWorker(DefaultSource(), appComponent.remoteConfigService.get()) }
        injectSessionAwareWebView(appComponent, fragment, environment)
        // Set directly here, separately from the shared web-view wiring done by the call above.
        fragment.apiEnvironment = appComponent.apiEnvironment.get()
    }

    override fun injectCategoryPickerFragment(fragment: SelectCategoryFragment) {
        // Taken from the formMetadataRefresher provider, so the picker gets the FormMainCallbacks
        // held under that key rather than one of its own.
        fragment.formMetadataRefresher = appComponent.formMetadataRefresher.get()
        // A new ScrollToTopHelper for each injection.
        fragment.scrollToTopHelper = ScrollToTopHelper()
        // The app-wide navigator, stored in this fragment's intentNavigator field.
        fragment.intentNavigator = appComponent.navigator.get()
    }

    override fun injectDraraRixFragment(fragment: DraraRixFragment) {
        // Uses the same deferred requireActivity() as the other launcher factories.
        fragment.customTabsLauncherFactory = LifecycleObserverFactory { CustomTabsLauncher(fragment.requireActivity(), it) }
    }

    override fun injectFragment(fragment: SyvoZaFragment) {
        // Uses the same deferred requireActivity(); it throws if the fragment is detached when the
        // factory runs.
        fragment.customTabsLauncherFactory = LifecycleObserverFactory { CustomTabsLauncher(fragment.requireActivity(), it) }
    }

    // The followed offers and their pager's lists (FeatureComponent's injectFollowingFragment and injectFollowingListingFragment,
    // FollowingInjection.kt).
    override fun injectFollowing(following: FollowingFragment) = injectFollowingFragment(appComponent, following)

    // The member is named injectLayout, so the call reaches the imported function with
    // appComponent.
    override fun injectLayout(following: FollowingListingFragment) = injectFollowingListingFragment(appComponent, following)
}
