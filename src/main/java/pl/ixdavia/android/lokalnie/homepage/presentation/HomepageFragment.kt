package pl.ixdavia.android.lokalnie.homepage.presentation

import banners.AdBannerViewHolder
import tordelix.AdCarouselViewHolder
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
import banners.BannerViewHolder
import banners.adapter.CardViewHolder
import ui.offer.CartBoxViewHolder
import categories.ui.CategoriesViewHolder
import categories.ui.CategoriesViewHolderFactory
import app.fragment.NavigationClickListener
import decorations.createSpacingDecoration
import followingoffer.FollowingOfferEffect
import app.following.offer.FollowingOfferViewModel
import homepage.header.HeaderViewModel
import homepage.items.GreetingViewHolder
import homepage.items.SearchViewHolder
import homepage.BackgroundColorDecoration
import homepage.ColorBandDecoration
import homepage.FabScrollAnimationCoroutine
import homepage.FirstDividerDecoration
import homepage.HiltFragmentBase
import homepage.HomepageCallback
import homepage.HomepageViewModelProviderFactory
import homepage.ListingGroupTabsPredicate
import homepage.ResultCallback
import homepage.SecondDividerDecoration
import homepage3.HomepageViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import listingitems.AnimatorHolder
import listingitems.FooterItemViewHolder
import listingitems.ListingOfferViewHolder
import listingitems.LoadingItemViewHolder
import homepage4.ListingViewModel
import listingtabs.HomepageLocationPermissionCoroutine
import listingtabs.ListingTabsViewModel
import homepage4.RestoreTabStateReducer
import app.list.TypedListAdapter
import lists.ViewHolderFactory
import lists.scrollToTop
import livedata.toLiveData
import locationsettings.LocationSettingsResultCallback
import app.navigation.IntentNavigator
import navigationheader.NavigationHeaderViewModel
import observers.observeEffects
import observers.observeState
import offers.OfferCarouselBinder
import offers.OfferCarouselViewHolder
import offers.PlaceholderBinder
import homepage2.PlaceholderViewHolder
import app.permission.PermissionFilter
import app.permission.PermissionHost
import app.permission.PermissionRequester
import photos.PhotoViewHolder
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageItem
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageViewState
import pl.ixdavia.android.lokalnie.homepage.presentation.stickyheader.StaggeredStickyLayoutManager
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras
import pl.ixdavia.android.lokalnie.uihomepage.databinding.HomepageFragmentBinding
import promo.PromoBinder
import promo.PromoCarouselViewHolder
import app.ui.promo.PromoViewHolder
import app.following.ui.HomepageLoginObserver
import session.ForcedLogoutObserver
import snackbars.FollowingOfferEffectSnackbarHandler
import sticky.StickyListener
import homepage2.PlaceholderHolderFactory
import tabitems.TabViewHolder
import tabitems.TabsPlaceholderViewHolder
import homepage2.TabsViewHolder
import tabs.TabsViewModel
import uievents.UiEvent
import uievents.UiEventsMiddleware
import viewbindings.viewBinding

class HomepageFragment :
    HiltFragmentBase(2131558549),
    PermissionHost {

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

    private val navigationHeaderViewModel: NavigationHeaderViewModel by viewModels()
    private val listingViewModel: ListingViewModel by viewModels()
    internal val headerViewModel: HeaderViewModel by viewModels()
    val tabsViewModel: TabsViewModel by viewModels()
    val listingTabsViewModel: ListingTabsViewModel by viewModels()
    val homepageViewModel: HomepageViewModel by viewModels(
        factoryProducer = { HomepageViewModelProviderFactory(this) },
    )
    internal val followingOfferViewModel: FollowingOfferViewModel by viewModels()
    val binding: HomepageFragmentBinding by viewBinding(HomepageFragmentBinding::bind)
    val loadingAnimatorHolder = AnimatorHolder()
    val stickyListener = StickyListener()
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
            // Launched in the view model scope, so the work survives the view being recreated.
            val viewModel = listingTabsViewModel
            viewModel.viewModelScope.launch(block = HomepageLocationPermissionCoroutine(viewModel, null))
        },
        {
            val viewModel = listingTabsViewModel
            // The reducer takes the ordinal, not the enum constant.
            val ordinal = HomepageItem.ListingGroupTabsItem.Tabs.LOCATION_ALL.ordinal
            viewModel.dispatch(viewModel.viewModelScope, RestoreTabStateReducer(viewModel, ordinal))
        },
    )
    /**
     * Registered at construction time, which registerForActivityResult allows because the fragment
     * has not been created yet.
     */
    val locationPermissionLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            LocationSettingsResultCallback(this),
        )

    val stickyPositions = mutableMapOf<String, Parcelable>()

    /**
     * This starts at the same tab the permission fallback restores.
     */
    var selectedTabOrdinal: Int = HomepageItem.ListingGroupTabsItem.Tabs.LOCATION_ALL.ordinal

    override fun provideContext(): Context {
        return requireContext()
    }

    /**
     * The permission request is repeated whatever requestCode comes in.
     */
    override fun onPermissionRationaleAccepted(requestCode: Int) {
        permissionHandler.requestPermissions()
    }

    /**
     * Child fragments keep permission dialogs bound to this fragment's lifecycle.
     */
    override fun provideFragmentManager(): FragmentManager {
        return childFragmentManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration has to happen before the fragment is STARTED. The contract comes from the
        // injected navigator, so this runs in onCreate instead of in a field initializer.
        loginLauncher = registerForActivityResult(navigator.loginContract(), HomepageCallback(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animator is started again in onViewCreated. Removing its update listeners here drops
        // their references to holders of the destroyed view.
        val animator = loadingAnimatorHolder.animator as ValueAnimator
        animator.removeAllUpdateListeners()
        animator.cancel()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every result is passed on to the handler, whatever its request code.
        permissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One animator drives every loading placeholder, because the same holder goes to
        // OfferCarouselBinder and ListingOfferViewHolder.Factory. The cast throws if the holder
        // gives anything other than a ValueAnimator.
        val loadingAnimator = loadingAnimatorHolder.animator as ValueAnimator
        loadingAnimator.start()

        val recyclerView = binding.recyclerView
        requireContext()
        val headerHandler = ResultCallback(this)
        val manager = StaggeredStickyLayoutManager()
        manager.headerPositions = ArrayList()
        manager.stickyHeadersEnabled = true
        manager.headerHandler = headerHandler
        manager.headerElevation = 5
        // The positioner only exists once headers were laid out; keep it in sync with the manager
        val headerPositioner = manager.headerPositioner
        if (headerPositioner != null) {
            headerPositioner.headerElevation = 5
        }
        val listener = stickyListener
        manager.stickyListener = listener
        if (headerPositioner != null) {
            headerPositioner.stickyListener = listener
            if (headerPositioner.currentHeader != null) {
                // A header may already be current before the listener is attached. It is notified
                // at once here, or it would never learn of that attach.
                listener.onHeaderAttached()
            }
        }
        // The manager is attached only after its sticky header settings are complete.
        recyclerView.layoutManager = manager

        // launchWhenStarted suspends the block whenever the view lifecycle drops below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(RecyclerViewScrollCoroutine(recyclerView, this, null))
        // Decorations draw in the order they are added, so the background goes first, under the
        // spacing and the colour band.
        recyclerView.addItemDecoration(BackgroundColorDecoration(recyclerView.resolveColorAttribute(2130968859)))
        recyclerView.addItemDecoration(createSpacingDecoration(recyclerView.resources))
        recyclerView.addItemDecoration(ColorBandDecoration(recyclerView.resolveColorAttribute(2130968859)))

        val divider = ContextCompat.getDrawable(requireContext(), 2131231110)
        // Both divider decorations are skipped when the drawable cannot be resolved.
        if (divider != null) {
            recyclerView.addItemDecoration(FirstDividerDecoration(divider))
            recyclerView.addItemDecoration(SecondDividerDecoration(divider))
        }

        // Change animations are turned off so a rebound item does not cross-fade, and removals
        // happen at once. The cast throws if the item animator is not a SimpleItemAnimator, and
        // that includes null.
        val itemAnimator = recyclerView.itemAnimator as SimpleItemAnimator
        itemAnimator.supportsChangeAnimations = false
        itemAnimator.removeDuration = 0L

        recyclerView.adapter = HomepageAdapter(
            listOf<ViewHolderFactory>(
                GreetingViewHolder.Factory(GreetingClickListener(this)),
                SearchViewHolder.Factory(SearchClickListener(this)),
                CartBoxViewHolder.Factory(
                    CartBoxClickListener(this),
                    CartBoxCrossClickListener(this),
                ),
                CategoriesViewHolder.Delegate(
                    CategoriesViewHolder::class.java,
                    CategoriesViewHolderFactory(
                        CategoryClickListener(this),
                        CategoriesRetryClickListener(this),
                        CategoriesStateSaver(this),
                        CategoriesStateRestorer(this),
                    ),
                ),
                PromoViewHolder.Delegate(PromoViewHolder::class.java, PromoBinder),
                BannerViewHolder.Factory(OpenUrlClickListener(this)),
                PromoCarouselViewHolder.Factory(PromoClickListener(this)),
                PhotoViewHolder.Factory(PhotoClickListener(this)),
                AdBannerViewHolder.Delegate(AdBannerViewHolder::class.java, EmptyBannerHolderCreator),
                AdCarouselViewHolder.Factory(
                    CarouselLinkClickListener(this),
                    CarouselStateSaver(this),
                    CarouselStateRestorer(this),
                ),
                CardViewHolder.Factory(AdBannerClickListener(this)),
                PlaceholderViewHolder.Delegate(PlaceholderViewHolder::class.java, PlaceholderBinder),
                OfferCarouselViewHolder.Delegate(
                    OfferCarouselViewHolder::class.java,
                    OfferCarouselBinder(
                        OfferSlugClickListener(this),
                        OfferItemClickListener(this),
                        CarouselLinkListener(this),
                        loadingAnimatorHolder,
                        OfferStateSaver(this),
                        OfferStateRestorer(this),
                    ),
                ),
                TabsViewHolder.Factory,
                TabViewHolder.Factory(TabSelectionListener(this)),
                ListingOfferViewHolder.Factory(
                    ListingOfferClickListener(this),
                    ListingFavoriteClickListener(this),
                    animatorHolder = loadingAnimatorHolder,
                ),
                LoadingItemViewHolder.Factory,
                FooterItemViewHolder.Factory,
                TabsPlaceholderViewHolder.Delegate(
                    TabsPlaceholderViewHolder::class.java,
                    PlaceholderHolderFactory(
                        PlaceholderRetryClickListener(this),
                        PlaceholderLoadTabClickListener(this),
                    ),
                ),
            ),
        )

        binding.actionButton.setOnClickListener(NavigationClickListener(this, 3))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(FabScrollAnimationCoroutine(this, null))
        binding.swipeRefreshLayout.setOnRefreshListener(HomepageLoginObserver(this))
        // Returns null unless the header is sticky, so only a tab left while its header was pinned
        // gets a saved layout state.
        listingTabsViewModel.layoutStateProvider = {
            var layoutState: Parcelable? = null
            if (stickyListener.isHeaderSticky) {
                layoutState = binding.recyclerView.layoutManager?.onSaveInstanceState()
            }
            layoutState
        }

        // repeatOnLifecycle restarts the collector each time the view reaches STARTED and cancels
        // it when the view drops below that state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                HomepageStartedCollector(this@HomepageFragment, null),
            )
        }
        // Same pattern as above, but this collector runs only while the view is RESUMED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.RESUMED,
                HomepageResumedCollector(this@HomepageFragment, null),
            )
        }
        observeState(this, homepageViewModel, ::render)
        observeEffects(this, homepageViewModel, ::trigger)
        observeState(this, followingOfferViewModel, ::updateFollowingOfferState)
        observeEffects(this, followingOfferViewModel) { effect: FollowingOfferEffect ->
            followingOfferEffectSnackbarHandler.handle(
                effect,
                FollowingSnackbarPrimaryAction(this),
                FollowingSnackbarSecondaryAction(this),
                binding.followingOfferSnackbarContainer,
            )
        }
        // This follows the fragment's own lifecycle rather than the view's, but the enclosing
        // coroutine still belongs to the view's scope and is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            this@HomepageFragment.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                FollowingStartedCollector(this@HomepageFragment, null),
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            this@HomepageFragment.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                ItemsStartedCollector(this@HomepageFragment, null),
            )
        }

        val uiEvents = uiEventsMiddleware.events.toLiveData()
        // Events are delivered only while the view lifecycle is active, and only ScrollToTop is
        // acted on.
        uiEvents.observe(viewLifecycleOwner) { event: UiEvent ->
            if (event is UiEvent.ScrollToTop) {
                binding.recyclerView.scrollToTop()
            }
        }
        forcedLogoutObserver.logoutActions().observe(viewLifecycleOwner, ::handle)
    }

    fun homepageAdapter(): HomepageAdapter {
        // This throws if the adapter has been replaced by something other than a HomepageAdapter.
        return binding.recyclerView.adapter as HomepageAdapter
    }

    fun updateSelectedTab(state: HomepageViewState) {
        val tabsState = state.tabsState
        // A new state only touches the list when its selected tab differs from the last one
        // handled, so repeated renders of the same tab never move the scroll position. The first
        // state for LOCATION_ALL does nothing, because selectedTabOrdinal starts there.
        if (tabsState.selectedTab.ordinal != selectedTabOrdinal) {
            val savedLayoutStates = tabsState.savedLayoutStates
            val selectedTab = tabsState.selectedTab
            val savedLayoutState = savedLayoutStates[selectedTab]
            val homepageBinding = binding
            // Any fling in progress is stopped first, so it cannot keep moving the list after a
            // layout state is restored or a scroll is posted.
            homepageBinding.recyclerView.stopScroll()
            val isHeaderSticky = stickyListener.isHeaderSticky
            val recyclerView = homepageBinding.recyclerView
            // Without a tabs item to scroll to, the span assignments are left untouched
            run restore@{
                // A saved layout state is applied only while the header is sticky, the same
                // condition under which layoutStateProvider saves one.
                if (isHeaderSticky && savedLayoutState != null) {
                    recyclerView.layoutManager?.onRestoreInstanceState(savedLayoutState)
                } else if (isHeaderSticky) {
                    // indexOfFirst gives -1 when no item matches the predicate.
                    val tabsIndex = homepageAdapter().items.indexOfFirst(ListingGroupTabsPredicate)
                    if (tabsIndex == -1) {
                        return@restore
                    }
                    recyclerView.post(androidx.emoji2.text.h_2(homepageBinding, tabsIndex, this@HomepageFragment, 1))
                }
                (recyclerView.layoutManager as StaggeredStickyLayoutManager).invalidateSpanAssignments()
            }
            // This is updated even when nothing was restored, so the same tab is not handled
            // twice.
            selectedTabOrdinal = selectedTab.ordinal
        }
    }

    companion object {
        private const val LOCATION_PERMISSION_REQUEST_CODE = 666
    }

    /**
     * As an inner class, the adapter keeps a reference to this fragment.
     */
    inner class HomepageAdapter(factories: List<ViewHolderFactory>) : TypedListAdapter(factories) {
        // Not meant to be used; always throws.
        constructor() : this(throw NullPointerException())
    }
}
