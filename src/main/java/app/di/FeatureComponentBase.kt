/*
 * Declares one abstract inject method per fragment type and adapts the many injector interfaces
 * onto them, so a subclass writes each injection once. A fragment base casts the component to its
 * own injector interface and calls that interface's method. The one-line overrides at the bottom
 * forward such calls, under the interface's own name, to the matching abstract method. Methods
 * marked abstract override are named by an interface directly and need no forwarding. View-model
 * factories follow the same path: Hilt's FragmentEntryPoint asks getHiltInternalFactoryFactory,
 * which asks the subclass's viewModelFactoryFactory.
 */
package app.di

import app.alvivan.AlviVanResultInjector
import app.clicks.ZenreRixFragmentInjector
import app.filters.FiltersFragmentInjector
import app.following.ui.FollowingFragmentInjector
import app.following.ui.FollowingListingFragment
import app.following.ui.LayoutInjector
import app.form.ui2.ThankYouFragmentInjector
import app.fragment.PickupPointMapInjector
import app.fragments.ChoiceFragmentInjector
import app.handlers.ChatBinderFragmentComponent
import app.hilt.ui.AllOffersInjector
import app.hilt.ui.CallbackInjector
import app.hilt.ui.ComponentInjector
import app.hilt.ui.OfferActionsBottomSheet
import app.hilt.ui.OffersFragment
import app.more.LicensesInjector
import app.more.MoreInjector
import app.orderdetails.hilt.OrderDetailsInjector
import app.orders.OrdersInjector
import app.selling.hilt.SellingFragmentInjector
import app.sociallogin.ui.SocialLoginFragment
import app.sorting.SortingFragmentInjector
import app.sponsor.hilt.PromotedOfferSponsorInjector
import app.ui.base.ChatConversationsFragment
import app.ui.base.ComponentInjector as AppUiBaseComponentInjector
import app.webview.session.FragmentInjector
import billing.ui.BillingPaymentInjector
import categories2.CategoriesInjector
import credentials.login.CredentialsLoginFragment
import credentials.login.CredentialsLoginFragmentInjector
import login.LoginFormFragmentInjector
import pl.ixdavia.android.lokalnie.search.presentation.SearchFragmentInjector
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import app.category.SelectCategoryFragment as CategoryPickerFragment
import form.namedescription.presentation.PhotoNameDescriptionFragment
import form.namedescription.presentation.WebViewDescriptionEditorFragment
import fragment.LocationSelectInjector
import gdpr.webview.GdprWebViewFragment
import homepage.HomepageFragmentInjector
import location.listeners.LocationSearchFragmentInjector
import oneclick.login.OneClickLoginSheet
import pl.ixdavia.android.lokalnie.alloffers.presentation.AllOffersFragment
import pl.ixdavia.android.lokalnie.alvivan.presentation.AlviVanResultFragment
import pl.ixdavia.android.lokalnie.buy.presentation.BuyFragment
import pl.ixdavia.android.lokalnie.categories.presentation.CategoriesFragment
import pl.ixdavia.android.lokalnie.chatv2.binder.presentation.ChatBinderFragment
import pl.ixdavia.android.lokalnie.chatv2.conversation.presentation.compose.ChatConversationFragment
import pl.ixdavia.android.lokalnie.compose.OrdersFragmentCompose
import pl.ixdavia.android.lokalnie.core.contenterestriction.presentation.WelviTixDialogFragment
import pl.ixdavia.android.lokalnie.core.webview.presentation.DefaultSessionAwareWebViewFragment
import pl.ixdavia.android.lokalnie.filters.presentation.FiltersFragment
import pl.ixdavia.android.lokalnie.filters.presentation.choice.ChoiceFragment
import pl.ixdavia.android.lokalnie.following.presentation.FollowingFragment
import pl.ixdavia.android.lokalnie.form.main.presentation.ZenreRixFragment
import pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.FormThankYouFragment
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.DraraRixFragment
import pl.ixdavia.android.lokalnie.homepage.presentation.HomepageFragment
import pl.ixdavia.android.lokalnie.lanralix.presentation.LanralixFragment
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import pl.ixdavia.android.lokalnie.listing.seller.presentation.SellerListingFragment
import pl.ixdavia.android.lokalnie.location.presentation.search.LocationSearchFragment
import pl.ixdavia.android.lokalnie.location.presentation.select.LocationSelectFragment
import pl.ixdavia.android.lokalnie.login.presentation.LoginFormFragment
import pl.ixdavia.android.lokalnie.more.presentation.LicensesFragment
import pl.ixdavia.android.lokalnie.more.presentation.MoreFragment
import pl.ixdavia.android.lokalnie.more.presentation.billing.BillingPaymentFragment
import pl.ixdavia.android.lokalnie.more.presentation.consents.ConsentsFragment
import pl.ixdavia.android.lokalnie.onboarding.presentation.ui.OnboardingFragment
import pl.ixdavia.android.lokalnie.orderdetails.presentation.OrderDetailsFragment
import pl.ixdavia.android.lokalnie.orders.presentation.OrdersFragment
import pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption.FilterDeliveryOptionsFragment
import pl.ixdavia.android.lokalnie.pickuppoint.map.presentation.PickupPointMapFragment
import pl.ixdavia.android.lokalnie.search.presentation.SearchFragment
import pl.ixdavia.android.lokalnie.selling.presentation.SellingFragment
import pl.ixdavia.android.lokalnie.services.mobile.contract.map.MobileServicesMapFragment
import pl.ixdavia.android.lokalnie.showoffer.presentation.HybridShowOfferFragment
import pl.ixdavia.android.lokalnie.smartdetailswebview.presentation.SmartDetailsWebViewFragment
import pl.ixdavia.android.lokalnie.sorting.presentation.SortingFragment
import pl.ixdavia.android.lokalnie.sponsor.presentation.PromotedOfferSponsorFragment
import pl.ixdavia.android.lokalnie.stories.presentation.StoriesFragment
import pl.ixdavia.android.lokalnie.thankyoupage.presentation.ThankYouPageFragment
import stories2.StoriesInjector
import syvoza.FragmentInjector as SyvozaFragmentInjector
import syvoza.SyvoZaFragment
import app.ui.fragment.SecondFactorFragment as VerificationFragment
import webview.content.ContentWebViewFragment

/**
 * The fragment component's contract: the injector interfaces the Hilt-style fragment bases cast
 * their component to, and the view-model factory entry point. FeatureComponent fills it in.
 */
abstract class FeatureComponentBase : FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    app.category.CategoryPickerInjector, CategoriesInjector, LocationSelectInjector, AlviVanResultInjector, AppUiBaseComponentInjector,
    PickupPointMapInjector, OrdersInjector, ChatBinderFragmentComponent, ThankYouFragmentInjector,
    SortingFragmentInjector, LayoutInjector, FollowingFragmentInjector, AllOffersInjector, CallbackInjector,
    ComponentInjector, LicensesInjector, MoreInjector, FiltersFragmentInjector, PromotedOfferSponsorInjector,
    ZenreRixFragmentInjector, SellingFragmentInjector, ChoiceFragmentInjector, OrderDetailsInjector,
    FragmentInjector, LocationSearchFragmentInjector, BillingPaymentInjector, SyvozaFragmentInjector,
    StoriesInjector, HomepageFragmentInjector, SearchFragmentInjector, LoginFormFragmentInjector,
    CredentialsLoginFragmentInjector, app.ui.fragment.FragmentInjector, app.login2.OneClickLoginFragmentInjector,
    oneclick.login.OneClickLoginSheetInjector, app.sociallogin.ui.SocialLoginFragmentInjector,
    form.namedescription.presentation.PhotoNameDescriptionFragmentInjector,
    form.namedescription.presentation.WebViewDescriptionEditorFragmentInjector,
    pl.ixdavia.android.lokalnie.form.step.drararix.presentation.DraraRixFragmentInjector {

    /**
     * The subclass supplies this, and getHiltInternalFactoryFactory calls it again on every
     * request, so any caching has to happen in the subclass.
     */
    abstract fun viewModelFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory

    /**
     * DefaultViewModelFactories.FragmentEntryPoint requires this name; Hilt reads it when building
     * a fragment's default view-model factory.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory = viewModelFactoryFactory()

    /**
     * None of these carry override, so by Kotlin's rules none matches a member of an implemented
     * interface in both name and parameter type. An interface caller reaches them only through the
     * forwarding methods below; one declared here with no forwarder can only be reached by calling
     * it on this type.
     */
    abstract fun injectVerificationFragment(verificationFragment: VerificationFragment)
    abstract fun injectChoiceFragment(choiceFragment: ChoiceFragment)
    /**
     * OrdersFragmentCompose and OrdersFragment get separate methods; only OrdersFragment has a
     * forwarder below (injectInto).
     */
    abstract fun injectOrdersFragmentCompose(ordersFragmentCompose: OrdersFragmentCompose)
    abstract fun injectStoriesFragment(storiesFragment: StoriesFragment)
    abstract fun injectLicensesFragment(licensesFragment: LicensesFragment)
    abstract fun injectCredentialsLoginFragment(credentialsLoginFragment: CredentialsLoginFragment)
    abstract fun injectContentWebViewFragment(contentWebViewFragment: ContentWebViewFragment)
    abstract fun injectHomepageFragment(homepageFragment: HomepageFragment)
    /**
     * Reached through inject(ChatBinderFragment) below, one of several inject overloads told apart
     * only by parameter type.
     */
    abstract fun injectChatBinderFragment(chatBinderFragment: ChatBinderFragment)
    abstract fun injectAlviVanResultFragment(alviVanResultFragment: AlviVanResultFragment)
    abstract fun injectThankYouPageFragment(thankYouPageFragment: ThankYouPageFragment)
    abstract fun injectMoreFragment(moreFragment: MoreFragment)
    abstract fun injectSmartDetailsWebViewFragment(smartDetailsWebViewFragment: SmartDetailsWebViewFragment)
    abstract fun injectSocialLoginFragment(socialLoginFragment: SocialLoginFragment)
    abstract fun injectSellerListingFragment(sellerListingFragment: SellerListingFragment)
    /**
     * This and injectSellerListingFragment share a single interface entry, injectListingScreen,
     * which picks between them by runtime type.
     */
    abstract fun injectListingFragment(listingFragment: ListingFragment)
    abstract fun injectBuyFragment(buyFragment: BuyFragment)
    abstract fun injectFormThankYouFragment(formThankYouFragment: FormThankYouFragment)
    abstract fun injectGdprWebViewFragment(gdprWebViewFragment: GdprWebViewFragment)
    abstract fun injectLocationSelectFragment(locationSelectFragment: LocationSelectFragment)
    abstract fun injectWelviTixDialogFragment(welviTixDialogFragment: WelviTixDialogFragment)
    abstract fun injectSyvoZaFragment(syvoZaFragment: SyvoZaFragment)
    abstract fun injectOnboardingFragment(onboardingFragment: OnboardingFragment)
    abstract fun injectOfferActionsBottomSheet(offerActionsBottomSheet: OfferActionsBottomSheet)
    abstract fun injectBillingPaymentFragment(billingPaymentFragment: BillingPaymentFragment)
    abstract fun injectAllOffersFragment(allOffersFragment: AllOffersFragment)
    /**
     * Its name differs from the parameter's class name; the forwarder
     * injectFragment(DefaultSessionAwareWebViewFragment) below is how interface callers reach it.
     */
    abstract fun injectWebViewFragment(defaultSessionAwareWebViewFragment: DefaultSessionAwareWebViewFragment)
    /**
     * Takes ChatConversationsFragment (plural) and is reached by
     * inject(ChatConversationsFragment), unlike injectChatConversationFragment further down.
     */
    abstract fun injectChatConversationsFragment(chatConversationsFragment: ChatConversationsFragment)
    /**
     * abstract override: PhotoNameDescriptionFragmentInjector names this method itself, so the
     * fragment's call goes straight to the subclass.
     */
    abstract override fun injectPhotoNameDescriptionFragment(photoNameDescriptionFragment: PhotoNameDescriptionFragment)
    abstract fun injectFilterDeliveryOptionsFragment(filterDeliveryOptionsFragment: FilterDeliveryOptionsFragment)
    /**
     * Overrides DraraRixFragmentInjector's own method directly, so no forwarder is needed.
     */
    abstract override fun injectDraraRixFragment(draraRixFragment: DraraRixFragment)
    abstract fun injectFollowingFragment(followingFragment: FollowingFragment)
    /**
     * SearchFragmentInjector names this method, so the fragment reaches the subclass without a
     * forwarder.
     */
    abstract override fun injectSearchFragment(searchFragment: SearchFragment)
    abstract fun injectOffersFragment(offersFragment: OffersFragment)
    abstract fun injectOrderDetailsFragment(orderDetailsFragment: OrderDetailsFragment)
    /**
     * Singular ChatConversationFragment, from the chatv2 compose package; it has no forwarder
     * below, unlike injectChatConversationsFragment.
     */
    abstract fun injectChatConversationFragment(chatConversationFragment: ChatConversationFragment)
    abstract fun injectHybridShowOfferFragment(hybridShowOfferFragment: HybridShowOfferFragment)
    /**
     * WebViewDescriptionEditorFragmentInjector declares this exact method, hence override with no
     * forwarder.
     */
    abstract override fun injectWebViewDescriptionEditorFragment(webViewDescriptionEditorFragment: WebViewDescriptionEditorFragment)
    abstract fun injectMobileServicesMapFragment(mobileServicesMapFragment: MobileServicesMapFragment)
    abstract fun injectLoginFormFragment(loginFormFragment: LoginFormFragment)
    abstract fun injectConsentsFragment(consentsFragment: ConsentsFragment)
    abstract fun injectOrdersFragment(ordersFragment: OrdersFragment)
    abstract fun injectOneClickLoginSheet(oneClickLoginSheet: OneClickLoginSheet)
    abstract fun injectLanralixFragment(lanralixFragment: LanralixFragment)
    /**
     * Reached by injectLayout below, which takes a FollowingListingFragment.
     */
    abstract fun injectFollowingListingFragment(followingListingFragment: FollowingListingFragment)

    /**
     * Each method in this group is declared under this exact name by one of the implemented
     * interfaces, so the subclass implements it once and no forwarder is needed.
     */
    abstract override fun injectCategoriesFragment(categoriesFragment: CategoriesFragment)
    abstract override fun injectPickupPointMapFragment(pickupPointMapFragment: PickupPointMapFragment)
    abstract override fun injectSortingFragment(sortingFragment: SortingFragment)
    abstract override fun injectFiltersFragment(filtersFragment: FiltersFragment)
    abstract override fun injectPromotedOfferSponsorFragment(promotedOfferSponsorFragment: PromotedOfferSponsorFragment)
    abstract override fun injectZenreRixFragment(zenreRixFragment: ZenreRixFragment)
    abstract override fun injectSellingFragment(sellingFragment: SellingFragment)
    abstract override fun injectLocationSearchFragment(locationSearchFragment: LocationSearchFragment)

    /**
     * Forwarders: each keeps the name and parameter type an injector interface requires and passes
     * the fragment on unchanged. For example, a LocationSelectFragment arriving at
     * injectLocationSelect ends in the subclass's injectLocationSelectFragment.
     */
    override fun injectLocationSelect(locationSelectFragment: LocationSelectFragment) = injectLocationSelectFragment(locationSelectFragment)
    /**
     * injectFragment is overloaded six times here (AlviVanResultFragment, AllOffersFragment,
     * DefaultSessionAwareWebViewFragment, BillingPaymentFragment, SyvoZaFragment,
     * VerificationFragment). Each call binds at compile time to the overload that matches the
     * argument's static type.
     */
    override fun injectFragment(alviVanResultFragment: AlviVanResultFragment) = injectAlviVanResultFragment(alviVanResultFragment)
    /**
     * One of 13 inject overloads in this class, each forwarding a different fragment type to its
     * own abstract method.
     */
    override fun inject(chatConversationsFragment: ChatConversationsFragment) = injectChatConversationsFragment(chatConversationsFragment)
    /**
     * injectInto also serves two types: OrdersFragment here and StoriesFragment further down.
     */
    override fun injectInto(ordersFragment: OrdersFragment) = injectOrdersFragment(ordersFragment)
    override fun inject(chatBinderFragment: ChatBinderFragment) = injectChatBinderFragment(chatBinderFragment)
    override fun inject(formThankYouFragment: FormThankYouFragment) = injectFormThankYouFragment(formThankYouFragment)
    /**
     * injectLayout and injectFollowing both take following screens but forward to different
     * methods: FollowingListingFragment versus FollowingFragment.
     */
    override fun injectLayout(followingListingFragment: FollowingListingFragment) = injectFollowingListingFragment(followingListingFragment)
    override fun injectFollowing(followingFragment: FollowingFragment) = injectFollowingFragment(followingFragment)
    override fun injectFragment(allOffersFragment: AllOffersFragment) = injectAllOffersFragment(allOffersFragment)
    override fun inject(offersFragment: OffersFragment) = injectOffersFragment(offersFragment)
    override fun inject(offerActionsBottomSheet: OfferActionsBottomSheet) = injectOfferActionsBottomSheet(offerActionsBottomSheet)
    override fun inject(licensesFragment: LicensesFragment) = injectLicensesFragment(licensesFragment)
    override fun inject(moreFragment: MoreFragment) = injectMoreFragment(moreFragment)
    override fun inject(choiceFragment: ChoiceFragment) = injectChoiceFragment(choiceFragment)
    /**
     * injectOrderDetails drops the Fragment suffix that the abstract method has; renaming either
     * side breaks the interface match or the forward.
     */
    override fun injectOrderDetails(orderDetailsFragment: OrderDetailsFragment) = injectOrderDetailsFragment(orderDetailsFragment)
    /**
     * The parameter type is DefaultSessionAwareWebViewFragment, but the target is
     * injectWebViewFragment, not a name built from the class.
     */
    override fun injectFragment(defaultSessionAwareWebViewFragment: DefaultSessionAwareWebViewFragment) = injectWebViewFragment(defaultSessionAwareWebViewFragment)
    override fun injectFragment(billingPaymentFragment: BillingPaymentFragment) = injectBillingPaymentFragment(billingPaymentFragment)
    override fun injectFragment(syvoZaFragment: SyvoZaFragment) = injectSyvoZaFragment(syvoZaFragment)
    /**
     * Second injectInto overload, for StoriesFragment.
     */
    override fun injectInto(storiesFragment: StoriesFragment) = injectStoriesFragment(storiesFragment)
    override fun inject(homepageFragment: HomepageFragment) = injectHomepageFragment(homepageFragment)
    override fun inject(loginFormFragment: LoginFormFragment) = injectLoginFormFragment(loginFormFragment)
    override fun inject(credentialsLoginFragment: CredentialsLoginFragment) = injectCredentialsLoginFragment(credentialsLoginFragment)
    /**
     * VerificationFragment is this file's import alias for app.ui.fragment.SecondFactorFragment,
     * so this overload takes that class.
     */
    override fun injectFragment(fragment: VerificationFragment) = injectVerificationFragment(fragment)
    override fun inject(oneClickLoginSheet: OneClickLoginSheet) = injectOneClickLoginSheet(oneClickLoginSheet)
    /**
     * One entry for two screens that takes any app.ui.base.BaseFragment: a ListingFragment goes to
     * injectListingFragment and a SellerListingFragment to injectSellerListingFragment. Any other
     * subtype falls to else and is left uninjected, with no error. Branches are tested in order,
     * so if one class extended the other, the first matching branch would win.
     */
    override fun injectListingScreen(listingFragment: app.ui.base.BaseFragment) = when (listingFragment) {
        is ListingFragment -> injectListingFragment(listingFragment)
        is SellerListingFragment -> injectSellerListingFragment(listingFragment)
        else -> Unit
    }
    /**
     * Like every inject overload, this returns whatever the abstract method returns, which is Unit
     * because none of them declares a return type.
     */
    override fun inject(socialLoginFragment: SocialLoginFragment) = injectSocialLoginFragment(socialLoginFragment)
}
