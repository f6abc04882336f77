/*
 * Hosts the homepage feed, a two-column staggered list with a sticky tabs header, built from many
 * view-holder factories and fed by several fragment-scoped view models. onViewCreated sets up the
 * layout manager, decorations, adapter and click handlers, then starts collectors tied to the
 * view's lifecycle that push view-model state and effects into the list. updateSelectedTab
 * compares each state's selected tab with the last one applied and, on a change, restores that
 * tab's saved scroll position or scrolls to the tabs row. One animator holder drives row
 * animations; it is started in onViewCreated and stopped in onDestroyView.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import banners.CarouselViewHolder as AdCarouselViewHolder
import banners.EmptyBannerHolderCreator
import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.photo.PhotoItemDelegate as BannerViewHolder
import banners.adapter.CardViewHolder
import ui.offer.CartBoxViewHolder
import categories.ui.CategoriesViewHolder
import categories.ui.CategoriesViewHolderFactory
import app.navigation.NavigationDestination
import app.banner.AdBannerDelegate as PhotoViewHolder
import banners.ItemBinder as AdBannerViewHolder
import decorations.createSpacingDecoration
import app.ui.resolveColor as resolveColorAttribute
import app.following.offer.ConsentsEffect as FollowingOfferEffect
import app.following.offer.FollowingOfferViewModel
import homepage.header.HeaderViewModel
import homepage.items.GreetingViewHolder
import homepage.items.SearchViewHolder
import homepage.BackgroundColorDecoration
import homepage.ColorBandDecoration
import homepage.FabScrollAnimationCoroutine
import homepage.FirstDividerDecoration
import homepage.HiltFragmentBase
import homepage.HomepageViewModelFactory as HomepageViewModelProviderFactory
import homepage.ListingGroupTabsPredicate
import homepage.SecondDividerDecoration
import homepage3.HomepageViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.listing.adapter.BiddingTimeLeftAnimator as AnimatorHolder
import app.listing.adapter.ObjectStoreAdapter as LoadingItemViewHolder
import app.listing.adapter.FullSpanViewHolder2 as FooterItemViewHolder
import app.listing.adapter.OfferViewHolder as ListingOfferViewHolder
import tordelix.TordeLixViewModel as ListingViewModel
import homepage4.ListingViewModel as ListingTabsViewModel
import homepage4.RestoreTabStateReducer
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory as ViewHolderFactory
import app.list.scrollToTop
import androidx.lifecycle.asLiveData
import locationsettings.LocationSettingsResultCallback
import app.navigation.IntentNavigator
import app.homepage.categories.CategoriesViewModel as NavigationHeaderViewModel
import brironor.observeEffectsOnFragment as observeEffects
import brironor.observeStateOnFragment as observeState
import listbinding.ConstraintItemFactory as OfferCarouselBinder
import listbinding.OfferViewHolder as OfferCarouselViewHolder
import listbinding.CropBinding as PlaceholderViewHolder
import offers.PlaceholderBinder
import app.permission.PermissionFilter
import app.permission.PermissionHost
import app.permission.PermissionRequester
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageItem
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageViewState
import pl.ixdavia.android.lokalnie.homepage.presentation.stickyheader.StaggeredStickyLayoutManager
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras
import pl.ixdavia.android.lokalnie.uihomepage.databinding.HomepageFragmentBinding
import banners.adapter.CardViewHolder as PromoCarouselViewHolder
import app.ui.promo.PromoViewHolder
import app.session.SessionView as ForcedLogoutObserver
import snackbar.SnackbarEffectHandlerImpl as FollowingOfferEffectSnackbarHandler
import sticky.StickyListener
import homepage2.HomepageItemBinder as TabsViewHolder
import homepage.items.TabsViewHolder as TabViewHolder
import homepage.items.ListingErrorViewHolder as TabsPlaceholderViewHolder
import carousels.CarouselsViewModel as TabsViewModel
import app.core.compat.ListingOutcome as UiEvent
import uievents.UiEventsMiddleware
import bindings.viewBinding

class HomepageFragment :
    HiltFragmentBase(2131558549),
    PermissionHost {

    /**
     * Assigned in onCreate; because it is lateinit, reading it before then throws.
     */
    lateinit var loginLauncher: ActivityResultLauncher<LoginExtras.LoginInputParams>

    @Inject
    lateinit var followingOfferEffectSnackbarHandler: FollowingOfferEffectSnackbarHandler

    @Inject
    lateinit var navigator: IntentNavigator

    @Inject
    lateinit var uiEventsMiddleware: UiEventsMiddleware

    @Inject
    lateinit var followingOfferViewModelFactory: HomepageViewModel.HomepageViewModelFactory

    @Inject
    lateinit var forcedLogoutObserver: ForcedLogoutObserver

    /**
     * Each of these view models is created lazily on first access and scoped to the fragment, so
     * they outlive the view across onDestroyView and onViewCreated.
     */
    internal val navigationHeaderViewModel: NavigationHeaderViewModel by viewModels()
    internal val listingViewModel: ListingViewModel by viewModels()
    internal val headerViewModel: HeaderViewModel by viewModels()
    val tabsViewModel: TabsViewModel by viewModels()
    val listingTabsViewModel: ListingTabsViewModel by viewModels()
    /**
     * Unlike the other view models, this one is built by a factory that receives this fragment.
     */
    val homepageViewModel: HomepageViewModel by viewModels(
        factoryProducer = { HomepageViewModelProviderFactory(this) },
    )
    internal val followingOfferViewModel: FollowingOfferViewModel by viewModels()
    /**
     * Only usable between onViewCreated and onDestroyView; the lambdas and getters below that read
     * it depend on that window.
     */
    val binding: HomepageFragmentBinding by viewBinding(HomepageFragmentBinding::bind)
    /**
     * The same holder is passed to the offer carousel binder and to the listing offer delegate, so
     * every such row shares one animator.
     */
    val loadingAnimatorHolder = AnimatorHolder()
    /**
     * Tracks whether the header is currently stuck; scrollStateProvider and updateSelectedTab both
     * branch on isHeaderSticky.
     */
    val stickyListener = StickyListener()
    /**
     * The permission requester asks for coarse and fine location under
     * LOCATION_PERMISSION_REQUEST_CODE, and shows its dialogs through this fragment as
     * PermissionHost.
     */
    val permissionHandler = PermissionRequester(
        this,
        PermissionFilter(
            2131952092,
            2131952091,
            LOCATION_PERMISSION_REQUEST_CODE,
            listOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ),
        ),
        {
            val viewModel = listingTabsViewModel
            viewModel.checkIsLocationEnabled()
        },
        {
            val viewModel = listingTabsViewModel
            // Resets the tab state to LOCATION_ALL through a reducer launched in the view model's
            // own scope, so it runs independently of the view.
            val ordinal = HomepageItem.ListingGroupTabsItem.Tabs.LOCATION_ALL.ordinal
            viewModel.launchSetState(viewModel.viewModelScope, RestoreTabStateReducer(viewModel, ordinal))
        },
    )
    /**
     * Registered in a field initializer, which runs at construction, before the fragment can reach
     * STARTED; results go to LocationSettingsResultCallback.
     */
    val locationPermissionLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            LocationSettingsResultCallback(this),
        )

    /**
     * Plain field, not written to the saved-state bundle, so it lasts across view recreation but
     * is empty again if the fragment itself is recreated.
     */
    val savedStates = mutableMapOf<Int, Parcelable>()

    /**
     * Last tab applied to the list; starting at LOCATION_ALL means a first state that selects
     * LOCATION_ALL triggers no scroll restore.
     */
    var selectedTabOrdinal: Int = HomepageItem.ListingGroupTabsItem.Tabs.LOCATION_ALL.ordinal

    override fun getHostContext(): Context {
        return requireContext()
    }

    /**
     * The passed code is not used; the requester's filter already carries its own request code.
     */
    override fun setRequestCode(requestCode: Int) {
        permissionHandler.requestPermissions()
    }

    /**
     * Child manager, so fragments shown by the requester belong to this fragment.
     */
    override fun getHostFragmentManager(): FragmentManager {
        return childFragmentManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration has to happen before the fragment is STARTED. The contract comes from the
        // injected navigator, so this runs in onCreate instead of in a field initializer.
        // A login that succeeds follows the offer the user tapped before logging in.
        loginLauncher = registerForActivityResult(navigator.loginContract()) { isLoggedIn ->
            if (isLoggedIn) followingOfferViewModel.setLatestOfferAsFollowed()
        }
    }

    /**
     * The animator outlives the view; dropping update listeners releases references held for rows
     * of the destroyed view, and onViewCreated starts it again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val animator = loadingAnimatorHolder.animator as ValueAnimator
        animator.removeAllUpdateListeners()
        animator.cancel()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so the requester can match the code and run the matching callback.
        permissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loadingAnimator = loadingAnimatorHolder.animator as ValueAnimator
        loadingAnimator.start()

        val recyclerView = binding.recyclerView
        requireContext()
        // Two spans, vertical orientation.
        val manager = StaggeredStickyLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        manager.stickyPositions = ArrayList()
        manager.requireLayoutParent = true
        manager.fragmentHolder = this
        // The header positioner's initialPosition below is set to the same value.
        manager.stickyOffset = 5
        // The positioner only exists once headers were laid out; keep it in sync with the manager
        val headerPositioner = manager.stickyHelper
        if (headerPositioner != null) {
            headerPositioner.initialPosition = 5
        }
        // The listener goes to both the manager and the positioner; if a sticky header already
        // exists, onAttached is called now because that header appeared before the listener was
        // set.
        val listener = stickyListener
        manager.stickyListener = listener
        if (headerPositioner != null) {
            headerPositioner.stickyListener = listener
            if (headerPositioner.stickyHeader != null) {
                listener.onAttached()
            }
        }
        recyclerView.layoutManager = manager

        // launchWhenStarted suspends the coroutine while the view is below STARTED and cancels it
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { spanInvalidatorCoroutine(recyclerView, this@HomepageFragment) }
        // Decorations draw in the order they are added, so the background color is drawn first and
        // the color band after the spacing.
        recyclerView.addItemDecoration(BackgroundColorDecoration(recyclerView.resolveColorAttribute(2130968859)))
        recyclerView.addItemDecoration(createSpacingDecoration(recyclerView.resources))
        recyclerView.addItemDecoration(ColorBandDecoration(recyclerView.resolveColorAttribute(2130968859)))

        // If the drawable cannot be loaded, both divider decorations are skipped.
        val divider = ContextCompat.getDrawable(requireContext(), 2131231110)
        if (divider != null) {
            recyclerView.addItemDecoration(FirstDividerDecoration(divider))
            recyclerView.addItemDecoration(SecondDividerDecoration(divider))
        }

        // The cast throws if the list uses an item animator that is not a SimpleItemAnimator.
        // Turning off change animations avoids a cross-fade when rows update in place, and a zero
        // remove duration removes rows at once.
        val itemAnimator = recyclerView.itemAnimator as SimpleItemAnimator
        itemAnimator.supportsChangeAnimations = false
        itemAnimator.removeDuration = 0L

        // Each factory creates view holders for one kind of homepage item; the click and
        // saved-state handlers all take this fragment.
        recyclerView.adapter = HomepageAdapter(
            listOf<ViewHolderFactory<*>>(
                GreetingViewHolder.GreetingAdapterFactory(UrlActionHandler(this)),
                SearchViewHolder.SearchAdapterFactory(NavigateHandler(this)),
                CartBoxViewHolder.Factory(
                    IncompleteCartHandler(this),
                    SelectCartLambda(this),
                ),
                CategoriesViewHolder.CategoriesDelegateItem(
                    CategoriesViewHolder::class.java,
                    CategoriesViewHolderFactory(
                        ItemClickLambda(this),
                        RetryLambda(this),
                        SaveStateLambda(this),
                        RestoreStateLambda(this),
                    ),
                ),
                PromoViewHolder.PromoAdapterDelegate(UrlTitleClickHandler(this)),
                BannerViewHolder.Factory(OpenUrlLambda(this)),
                PromoCarouselViewHolder.CardDelegate(LinkTitleClickHandler(this)),
                PhotoViewHolder.Factory(UrlClickHandler(this)),
                AdBannerViewHolder.ItemBinderFactory(AdBannerViewHolder::class.java, EmptyBannerHolderCreator, null, null, 12),
                AdCarouselViewHolder.CarouselDelegate(
                    AdBannerClickHandler(this),
                    SavedStatePutHandler(this),
                    SavedStateGetHandler(this),
                ),
                PlaceholderViewHolder.CropBindingFactory(PlaceholderViewHolder::class.java, PlaceholderBinder, null, null, 12),
                OfferCarouselViewHolder.Factory(
                    OfferCarouselViewHolder::class.java,
                    OfferCarouselBinder(
                        OfferSlugLaunchHandler(this),
                        OfferItemClickHandler(this),
                        CarouselLinkHandler(this),
                        loadingAnimatorHolder,
                        SavedStateWriter(this),
                        SavedStateReader(this),
                    ),
                ),
                TabsViewHolder.HomepageItemFactory.instance,
                TabViewHolder.Factory(TabSelectionHandler(this)),
                ListingOfferViewHolder.OfferDelegate(
                    OfferSlugSelectHandler(this),
                    OfferItemSelectHandler(this),
                    biddingTimeLeftAnimator = loadingAnimatorHolder,
                ),
                LoadingItemViewHolder.ObjectStoreDescriptor.INSTANCE,
                FooterItemViewHolder.FullSpanDelegate,
                TabsPlaceholderViewHolder.Factory(
                    RefreshHandler(this),
                    DefaultTabSelectHandler(this),
                ),
            ),
        )

        // The sell entry is opened with "home_button" as its source.
        binding.actionButton.setOnClickListener { navigator.navigate(NavigationDestination.SellEntryDestination.NewSellEntryDestination("home_button"), false) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(FabScrollAnimationCoroutine(this))
        // Pull-to-refresh uses the same refresh handler as the tabs error row.
        binding.swipeRefreshLayout.setOnRefreshListener(RefreshHandler(this)::invoke)
        // Returns the layout manager's state only while the header is stuck; otherwise it returns
        // null. The binding is read when the lambda is called, not when it is set.
        listingTabsViewModel.scrollStateProvider = {
            var layoutState: Parcelable? = null
            if (stickyListener.isHeaderSticky) {
                layoutState = binding.recyclerView.layoutManager?.onSaveInstanceState()
            }
            layoutState
        }

        // repeatOnLifecycle starts the collector each time the view reaches STARTED and cancels it
        // when the view drops below; the block below does the same for RESUMED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                { StateCollector(this@HomepageFragment).collect() },
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.RESUMED,
                { RefreshCollector(this@HomepageFragment).collect() },
            )
        }
        observeState(this, homepageViewModel, HomepageStateRenderer(this))
        observeEffects(this, homepageViewModel, NavigationEventHandler(this))
        // Following-offer state goes to SelectionHandler; its effects are handed to the injected
        // snackbar handler below.
        observeState(this, followingOfferViewModel, SelectionHandler(this))
        observeEffects(this, followingOfferViewModel) { effect: FollowingOfferEffect ->
            followingOfferEffectSnackbarHandler.showEffect(
                effect,
                navigateToLogin = LoginLaunchAction(this),
                refreshAction = RefreshLambda(this),
                snackbarContainer = binding.followingOfferSnackbarContainer,
            )
        }
        // Repeats on the fragment's own lifecycle, but is launched in the view's scope, so it also
        // ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            this@HomepageFragment.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                { ItemsCollector(this@HomepageFragment).collect() },
            )
        }

        // Only UiEvent.Empty has an effect here: it scrolls the list back to the top.
        val uiEvents = uiEventsMiddleware.channel.asLiveData()
        uiEvents.observe(viewLifecycleOwner) { event ->
            if (event is UiEvent.Empty) {
                binding.recyclerView.scrollToTop()
            }
        }
        // Forced-logout events are observed only while the view exists.
        forcedLogoutObserver.forcedLogoutAction.observe(viewLifecycleOwner, HomepageEventHandler(this))
    }

    /**
     * The cast assumes the adapter set in onViewCreated; reading it without a view fails because
     * the binding is gone.
     */
    val homepageAdapter: HomepageAdapter
        get() = binding.recyclerView.adapter as HomepageAdapter

    /**
     * Runs only when the selected tab's ordinal differs from selectedTabOrdinal. For example,
     * going from LOCATION_ALL to another tab while the header is stuck restores that tab's saved
     * layout state if one exists; if none exists, it scrolls the tabs row to the top. With the
     * header not stuck, only the spans are reset. selectedTabOrdinal is updated in every case,
     * including when no tabs row is found.
     */
    fun updateSelectedTab(state: HomepageViewState) {
        val tabsState = state.homepageListingViewState
        if (tabsState.selectedTab.ordinal != selectedTabOrdinal) {
            val savedLayoutStates = tabsState.tabScrollStates
            val selectedTab = tabsState.selectedTab
            val savedLayoutState = savedLayoutStates[selectedTab]
            val homepageBinding = binding
            // Stops any fling so it cannot move the list after the restored position is applied.
            homepageBinding.recyclerView.stopScroll()
            val isHeaderSticky = stickyListener.isHeaderSticky
            val recyclerView = homepageBinding.recyclerView
            // Without a tabs item to scroll to, the span assignments are left untouched
            run restore@{
                if (isHeaderSticky && savedLayoutState != null) {
                    recyclerView.layoutManager?.onRestoreInstanceState(savedLayoutState)
                } else if (isHeaderSticky) {
                    val tabsIndex = homepageAdapter.currentList.indexOfFirst(ListingGroupTabsPredicate)
                    if (tabsIndex == -1) {
                        return@restore
                    }
                    // Posted so the scroll runs after the current layout pass; offset 0 puts the
                    // tabs row at the top edge.
                    recyclerView.post { (homepageBinding.recyclerView.layoutManager as StaggeredGridLayoutManager).scrollToPositionWithOffset(tabsIndex, 0) }
                }
                (recyclerView.layoutManager as StaggeredStickyLayoutManager).invalidateSpanAssignments()
            }
            selectedTabOrdinal = selectedTab.ordinal
        }
    }

    /**
     * The request code given to the permission filter.
     */
    companion object {
        private const val LOCATION_PERMISSION_REQUEST_CODE = 666
    }

    /**
     * Inner class, so each adapter holds a reference to its fragment.
     */
    inner class HomepageAdapter(factories: List<ViewHolderFactory<*>>) : TypedListAdapter(factories) {
        // Not meant to be used; always throws.
        constructor() : this(throw NullPointerException())
    }
}
