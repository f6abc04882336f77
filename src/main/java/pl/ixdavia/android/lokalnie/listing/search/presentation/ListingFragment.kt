/*
 * Shows search results as a staggered grid under a search field, a filter chip bar and a sorting
 * row, and turns user input into view-model calls and navigation. Views are wired in
 * onViewCreated. From then on, each ListingViewState is rebuilt into one flat, sectioned item list
 * plus error and placeholder views, and each filters-bar state redraws the chips. Following-offer
 * state is passed back into the listing view model, and listing effects become navigation or
 * scrolling. The login launcher must be registered in onCreate because both forced logout and the
 * follow snackbar use it. The shared animator starts with each view and is cancelled when the view
 * is destroyed.
 */
package pl.ixdavia.android.lokalnie.listing.search.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import app.navargs.ListingNavigationArgs
import bindings.viewBinding
import app.ui.text.ChipUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import app.listing.scroll.OfferCounter as OnScrollOfferCounter
import app.viewbinding.DetailPanelBinding
import databinding.ListingFragmentBinding
import decorations.createSpacingDecoration as listingItemDecoration
import listing.data.ListingAdvertData as ListingAd
import listing.data.ListingItemData as ListingOffer
import app.core.error.ErrorActionViews
import app.filters.listing.BasicFilters
import app.filters.listing.ParametersInput
import app.core.error.ErrorViewBinder
import app.following.offer.FollowingOfferViewModel
import app.following.offer.FollowingOfferViewState
import app.text.OfferCountText
import app.text.SortingMethodLabels
import app.listing.items.ListItem as OfferListItem
import app.ui.viewholder.ContainerTransitions
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.state3.ViewState as ForcedLogoutAction
import app.listing.search.FiltersBarViewModel
import app.listing.search.clearCategory
import app.listing.search.clearParameter
import app.listing.search.ListingEvent as ListingEffects
import app.listing.search.ListingItem
import app.listing.search.ListingViewModel
import app.listing.search.ListingViewState
import app.listing.search.SearchResultsState
import app.navigation.NavigationDestination as Destination
import navigation.Navigator
import app.routing.removeIfPresent as navigateSafely
import app.listing.adapter.AdvertViewHolder as AdViewHolder
import app.listing.adapter.ObjectStoreAdapter as LoadingMoreViewHolder
import app.listing.adapter.FullSpanViewHolder2 as OfferPlaceholderViewHolder
import app.listing.adapter.OfferViewHolder
import app.listing.adapter.FullSpanViewHolder as SectionHeaderViewHolder
import app.listing.adapter.BiddingTimeLeftAnimator as ShimmerAnimatorHolder
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import pl.ixdavia.android.lokalnie.core.presentation.recyclerview.SlideInUpAnimationHandler as ScrollUpButtonController
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.OfferPromoted
import pl.ixdavia.android.lokalnie.listing.core.listing.presentation.StaggeredGridLayoutManagerOffsetFix
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras
import pl.ixdavia.android.lokalnie.navigation.model.launchLogin
import pl.ixdavia.android.lokalnie.uilisting.R
import app.list.ListItem
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.list.dataChanges
import recycler.loadMoreEvents
import recycler.scrollEvents
import app.ui.base.BaseFragment
import listing.sorting.ListingFiltersBarViewModelFactory
import listing.sorting.ListingViewModelFactory
import listing.sorting.SharedParamsViewModelFactory
import listing.sorting.ToCategoriesDirections
import listing.sorting.ToSortingFragment
import listing.sorting.ToFiltersDirections
import listing.sorting.SearchFocusListener
import listing.sorting.SearchClearClickListener
import listing.sorting.ScrollOfferCounterUpdater
import app.directions.MobileListingDirections
import app.session.SessionView as ForcedLogoutObserver
import snackbar.SnackbarEffectHandlerImpl as FollowingOfferEffectSnackbarHandler
import listing.banner2.FullSpanViewHolder
import listing.banner2.ListingBannerViewHolder
import listing.banner2.PhraseViewHolder
import listing.banner2.PhraseViewHolderFactory
import brironor.observeEffectsOnFragment as observeEffects
import brironor.observeStateOnFragment as observeState

class ListingFragment : BaseFragment(R.layout.listing_fragment) {
    @Inject
    lateinit var onScrollOfferCounterFactory: OnScrollOfferCounter.OfferCounterFactory

    @Inject
    lateinit var listingViewModelFactory: ListingViewModel.ListingViewModelFactory

    @Inject
    lateinit var filtersBarViewModelFactory: FiltersBarViewModel.FiltersBarViewModelFactory

    @Inject
    lateinit var followingOfferEffectSnackbarHandler: FollowingOfferEffectSnackbarHandler

    @Inject
    lateinit var navigator: Navigator

    /**
     * Its forcedLogoutAction LiveData is observed per view lifecycle in onViewCreated and
     * dispatched to handle.
     */
    @Inject
    lateinit var forcedLogoutObserver: ForcedLogoutObserver

    internal val args: ListingNavigationArgs by navArgs()

    internal val binding by viewBinding(ListingFragmentBinding::bind)

    /**
     * Scoped to the listing navigation graph, so every destination in that graph that asks for it
     * gets the same instance; the three view models below live only as long as this fragment.
     */
    internal val sharedListingParamsViewModel: SharedListingParamsViewModel by navGraphViewModels(R.id.listing_nav_graph) {
        SharedParamsViewModelFactory(this)
    }
    internal val listingViewModel: ListingViewModel by viewModels { ListingViewModelFactory(this) }
    internal val filtersBarViewModel: FiltersBarViewModel by viewModels { ListingFiltersBarViewModelFactory(this) }
    internal val followingOfferViewModel: FollowingOfferViewModel by viewModels()

    /**
     * One instance for the fragment's whole life, passed to every OfferViewHolder delegate so all
     * offer cells share one animator; it is restarted in each onViewCreated and stopped in
     * onDestroyView.
     */
    private val animatorHolder = ShimmerAnimatorHolder()
    /**
     * Lazy so that create is called only on first use in onViewCreated or render, after field
     * injection has set the factory.
     */
    private val scrollOfferCounter: OnScrollOfferCounter by lazy { onScrollOfferCounterFactory.create() }
    private val recyclerViewHelper = ScrollUpButtonController(8, 2)

    /**
     * Set in onCreate and used later by handle for forced logout and by LoginLauncherHandler from
     * the follow snackbar; reading it before onCreate throws because it is lateinit.
     */
    internal lateinit var loginActivityResultLauncher: ActivityResultLauncher<LoginExtras.LoginInputParams>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Activity-result launchers have to be registered before the fragment reaches STARTED,
        // which is why this runs in onCreate and not with the view. A successful login re-applies
        // the follow the user attempted, through setLatestOfferAsFollowed.
        loginActivityResultLauncher = registerForActivityResult(navigator.loginContract()) { isLoggedIn ->
            if (isLoggedIn) {
                followingOfferViewModel.setLatestOfferAsFollowed()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are removed before cancel, so cancelling does not fire update callbacks into
        // offer views that belong to the destroyed view.
        animatorHolder.animator.apply {
            removeAllUpdateListeners()
            cancel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paired with the cancel in onDestroyView; the same holder is reused, so a recreated view
        // restarts the same animator.
        animatorHolder.animator.start()

        with(binding.recyclerView) {
            layoutManager = StaggeredGridLayoutManagerOffsetFix(this)

            // The cast only holds while the RecyclerView keeps an animator that extends
            // SimpleItemAnimator. With change animations off, an updated offer is rebound in place
            // without a cross-fade, and removeDuration 0 makes removed items vanish at once.
            val simpleItemAnimator = itemAnimator as SimpleItemAnimator
            simpleItemAnimator.supportsChangeAnimations = false
            simpleItemAnimator.removeDuration = 0L
            itemAnimator = simpleItemAnimator

            addItemDecoration(listingItemDecoration(resources))
            // One delegate for each kind of row render can submit: full-span and header rows, the
            // phrase suggestion, spacers, the loading row, offers, adverts and banners. The
            // adapter has to be set here, before the coroutines below cast recyclerView.adapter to
            // ListingAdapter.
            adapter = ListingAdapter(
                listOf(
                    FullSpanViewHolder.FullSpanDelegate,
                    SectionHeaderViewHolder.FullSpanDelegate,
                    PhraseViewHolder.Factory(
                        SearchQueryHandler(this@ListingFragment),
                        SearchTextHandler(this@ListingFragment)
                    ),
                    OfferPlaceholderViewHolder.FullSpanDelegate,
                    LoadingMoreViewHolder.ObjectStoreDescriptor.INSTANCE,
                    OfferViewHolder.OfferDelegate(
                        OfferSlugHandler(this@ListingFragment),
                        OfferClickHandler(this@ListingFragment),
                        OfferIdHandler(this@ListingFragment),
                        animatorHolder
                    ),
                    AdViewHolder.AdvertDelegate(OfferSlugActionHandler(this@ListingFragment)),
                    ListingBannerViewHolder.Factory(
                        UrlNavigationHandler(this@ListingFragment),
                        BannerClickHandler(this@ListingFragment)
                    )
                )
            )
        }

        binding.swipeRefresh.setOnRefreshListener { listingViewModel.refresh() }

        // Focus changes on the search input go to SearchFocusListener, which receives the
        // fragment.
        binding.searchView.editText.onFocusChangeListener = SearchFocusListener(this)

        with(binding) {
            searchView.setOnNavigationClickListener { findNavController().navigateUp() }
            searchView.setOnClearPhraseClickListener(SearchClearClickListener(this@ListingFragment))
            // Expanding the app bar first matters because the toolbar may have scrolled away;
            // jumping to position 0 alone would leave it collapsed.
            scrollUpButton.setOnClickListener {
                appBar.setExpanded(true)
                recyclerView.scrollToPosition(0)
            }
            sortingLayoutRoot.sortingButton.setOnClickListener { listingViewModel.openSorting() }

            with(filtersBar) {
                location.setOnClickListener { findNavController().navigateSafely(MobileListingDirections.createDirections()) }
                searchRadius.setOnClickListener { findNavController().navigateSafely(MobileListingDirections.createDirections()) }
                filters.setOnClickListener { findNavController().navigateSafely(MobileListingDirections.createDirections()) }
                // Price is the only chip that goes to ToFiltersDirections, with the argument true;
                // most other chips use MobileListingDirections.
                price.setOnClickListener { findNavController().navigateSafely(ToFiltersDirections(true)) }
                condition.setOnClickListener { findNavController().navigateSafely(MobileListingDirections.createDirections()) }
                offerType.setOnClickListener { findNavController().navigateSafely(MobileListingDirections.createDirections()) }
                // Category does not navigate from here; the request goes through the view model.
                category.setOnClickListener { listingViewModel.openCategory() }
            }
        }

        // These collectors run in the view lifecycle scope, so they are cancelled with the view
        // and started again for a new one. This one keeps the scroll offer counter in step with
        // the grid and the adapter contents.
        viewLifecycleOwner.lifecycleScope.launch {
            scrollOfferCounter.observeOffers(binding.recyclerView, binding.recyclerView.adapter as ListingAdapter)
                .collect(ScrollOfferCounterUpdater(this@ListingFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each load-more event from scrolling asks the view model for the next page; whether a
            // page is actually fetched is decided there.
            binding.recyclerView.loadMoreEvents().collect { listingViewModel.loadNextPage() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The scroll-up button is animated from scroll positions and adapter data changes
            // together.
            recyclerViewHelper.animateInView(
                binding.recyclerView.scrollEvents(),
                (binding.recyclerView.adapter as ListingAdapter).dataChanges(),
                binding.scrollUpButton
            )
        }

        // Both render overloads are picked by state type: one for the listing, one for the filters
        // bar.
        observeState(listingViewModel, ::render)
        observeState(filtersBarViewModel, ::render)
        // Not drawn directly; each follow change is passed to listingViewModel so the listing
        // state carries it.
        observeState(followingOfferViewModel, ::updateFollowingOfferState)
        observeEffects(listingViewModel, ::handleListingEffects)
        // The snackbar handler gets callbacks to open login and to retry, plus the container to
        // show the snackbar in.
        observeEffects(followingOfferViewModel) { effect ->
            followingOfferEffectSnackbarHandler.showEffect(
                effect,
                navigateToLogin = LoginLauncherHandler(this),
                refreshAction = RetryHandler(this),
                snackbarContainer = binding.snackbarContainer
            )
        }
        forcedLogoutObserver.forcedLogoutAction.observe(viewLifecycleOwner, ::handle)
    }

    /**
     * Shows the close-button error view; its action refreshes the listing. Used for the loading
     * state and for any error that is not a SearchResultsState.
     */
    private fun showErrorPlaceholder() {
        ErrorActionViews.bindCloseButton(layoutInflater, binding.root, binding.placeholderError) {
            listingViewModel.refresh()
        }
    }

    /**
     * Rebuilds the whole screen from one listing state. The adapter always receives a complete,
     * freshly ordered list rather than incremental changes, and the error placeholder, scroll
     * flags and counters are all recomputed from the same state.
     */
    private fun render(state: ListingViewState) {
        with(binding) {
            val phraseInput = searchView.editText
            val phrase = state.phrase
            // The cursor is then moved to the end of the new text; a null phrase clears the field
            // and leaves the selection alone.
            phraseInput.setText(phrase)
            phrase?.let { phraseInput.setSelection(it.length) }

            val error = state.error
            val isBlockingError = error is SearchResultsState.NoResultsState
            val totalCount = state.totalOfferCount
            // A blocking no-results state sends 0 to the counter even if totalOfferCount is not 0.
            // tryEmit does not suspend, so render never waits on the counter.
            scrollOfferCounter.offerEvents.tryEmit(if (isBlockingError) 0 else totalCount)
            // Invisible rather than gone, so the sorting row keeps its layout when the count is 0.
            sortingLayoutRoot.totalOfferCount.isInvisible = totalCount == 0
            sortingLayoutRoot.totalOfferCount.text =
                OfferCountText.formatOfferCount(sortingLayoutRoot.totalOfferCount, totalCount)

            // Each data entry becomes an offer or advert list item with the same id. The when is
            // exhaustive over the two data types, so any other subtype would fail to compile here.
            val offerItems: List<ListItem> = state.data.map { item ->
                val id = item.id
                when (item) {
                    is ListingOffer -> OfferListItem.OfferItem(id, item, state.welviTixAcceptance)
                    is ListingAd -> OfferListItem.AdvertItem(id, item)
                }
            }
            // Promoted offers get their own section above the regular ones
            val (promotedOffers, regularOffers) = offerItems.partition {
                // Only offer items can land in the promoted list; adverts always count as regular.
                // Example: [promoted offer A, advert B, offer C] gives promoted [A] and regular
                // [B, C].
                it is OfferListItem.OfferItem && it.data.offerPromoted == OfferPromoted.PROMOTED
            }
            // List order: empty top item, phrase suggestion, banners, six spacers, small header,
            // promoted offers, large header, regular offers, loading row. Each part becomes empty
            // when its condition fails, and flatten joins them.
            val phraseCorrection = state.listingPhraseSuggestionState
            (recyclerView.adapter as ListingAdapter).submitList(
                listOf<List<ListItem>>(
                    listOf(ListingItem.EmptyItem),
                    if (phraseCorrection != null && state.data.isNotEmpty()) {
                        // The suggestion row appears only when a correction exists and there are
                        // results to show under it.
                        listOf(
                            ListingItem.ListingPhraseSuggestionItem(
                                phraseCorrection.newPhrase,
                                phraseCorrection.oldPhrase,
                                phraseCorrection.redirected
                            )
                        )
                    } else {
                        // With no data, banners are dropped too.
                        emptyList()
                    },
                    if (state.data.isNotEmpty()) state.banners.map { ListingItem.ListingBannerItem(it) } else emptyList(),
                    if (state.progress && promotedOffers.isEmpty() && regularOffers.isEmpty()) {
                        (1..6).map { OfferListItem.SpacerItem }
                    } else {
                        // Six spacer rows stand in for the grid only while the first page is
                        // loading with no items; once any offer or advert exists they are gone.
                        emptyList()
                    },
                    if (promotedOffers.isNotEmpty()) listOf(OfferListItem.HeaderItem.HEADER_SMALL) else emptyList(),
                    promotedOffers,
                    if (regularOffers.isNotEmpty() && promotedOffers.isNotEmpty()) {
                        // The large header separates the two sections, so it is added only when
                        // both exist. Example: regular offers with no promoted ones show no
                        // headers at all.
                        listOf(OfferListItem.HeaderItem.HEADER_LARGE)
                    } else {
                        emptyList()
                    },
                    regularOffers,
                    if (state.progress && !(promotedOffers.isEmpty() && regularOffers.isEmpty()) &&
                        state.pageInfo?.hasNextPage == true
                    ) {
                        // Shown only during a load that appends to existing items and only when
                        // pageInfo says another page exists; a null pageInfo counts as no next
                        // page.
                        listOf(OfferListItem.LoadingItem)
                    } else {
                        emptyList()
                    }
                ).flatten()
            )

            sortingLayoutRoot.sortingButton.text =
                SortingMethodLabels.buildSortingLabel(sortingLayoutRoot.sortingButton, state.sortingMethod)
            swipeRefresh.isRefreshing = state.isRefreshing
            // && binds tighter than ||, so the button hides when the first load has no data yet,
            // or whenever any error is set.
            scrollUpButton.isInvisible = state.data.isEmpty() && state.progress || error != null
            sortingLayoutRoot.sortingLayout.isInvisible = isBlockingError
            // While progress is true the placeholder stays hidden, even if an error from an
            // earlier state is still present.
            placeholderError.isVisible = error != null && !state.progress

            // Each SearchResultsState case fills placeholderError with its own view. Cases not
            // listed fall to else and leave the placeholder as it is. Errors of any other type get
            // the generic close-button view.
            if (error is SearchResultsState) {
                when (error) {
                    SearchResultsState.NoResultsState.InitialState ->
                        ErrorActionViews.bindActionButton(layoutInflater, root, placeholderError) {
                            listingViewModel.refresh()
                        }
                    is SearchResultsState.NoResultsState.NoResults, SearchResultsState.NoResultsState.EmptyState -> {
                        val errorView = layoutInflater.inflate(R.layout.listing_no_results, root, false)
                        val noResults = DetailPanelBinding.bind(errorView)
                        noResults.title.text = getString(R.string.listing_no_results_title)
                        // NoResults reports its own filtersSelected flag. EmptyState infers it:
                        // filters count as set unless both basic filters and parameters equal
                        // their defaults.
                        val hasFilters = if (error is SearchResultsState.NoResultsState.NoResults) error.filtersSelected
                            else !(state.basicFilters == BasicFilters.DEFAULT && state.parameters == ParametersInput.EMPTY)
                        noResults.description.text = if (hasFilters) {
                            getString(R.string.listing_no_results_clear_filters)
                        } else {
                            getString(R.string.listing_no_results_description)
                        }
                        noResults.clearFiltersButton.isVisible = hasFilters
                        noResults.clearFiltersButtonDivider.isVisible = hasFilters
                        noResults.clearFiltersButton.setOnClickListener { filtersBarViewModel.clearFilters() }
                        // Replaces the placeholder contents with the inflated no-results panel.
                        ContainerTransitions.showIn(placeholderError, errorView, 100)
                    }
                    is SearchResultsState.NoResultsState.NoResultsForSearchPhrase -> {
                        val errorView = layoutInflater.inflate(R.layout.listing_no_results, root, false)
                        val noResults = DetailPanelBinding.bind(errorView)
                        noResults.title.text = getString(R.string.listing_no_results_for_phrase_title, error.phrase)
                        val hasFilters = error.filtersSelected
                        val suggestedPhrase = error.suggestedPhrase
                        // Clearing filters comes before a suggested phrase in the text. With
                        // filters set and a suggestion present, the description asks to clear
                        // filters, yet the suggestion button below is still shown.
                        noResults.description.text = when {
                            hasFilters -> getString(R.string.listing_no_results_clear_filters)
                            suggestedPhrase != null -> getString(R.string.listing_no_results_try_suggested_phrase)
                            else -> getString(R.string.listing_no_results_for_phrase_description)
                        }
                        noResults.clearFiltersButtonDivider.isVisible = hasFilters
                        noResults.clearFiltersButton.isVisible = hasFilters
                        noResults.clearFiltersButton.setOnClickListener { filtersBarViewModel.clearFilters() }
                        noResults.secondaryDivider.isVisible = suggestedPhrase != null
                        val suggestedPhraseButton = noResults.secondaryButton
                        suggestedPhraseButton.isVisible = suggestedPhrase != null
                        // The label is built even when suggestedPhrase is null; the button is
                        // hidden then, so that text is never shown.
                        suggestedPhraseButton.text = getString(R.string.listing_search_suggested_phrase, suggestedPhrase)
                        // The whole error object is passed, so the view model reads the suggested
                        // phrase from it.
                        suggestedPhraseButton.setOnClickListener { listingViewModel.searchSuggestedPhrase(error) }
                        ContainerTransitions.showIn(placeholderError, errorView, 100)
                    }
                    SearchResultsState.NoResultsState.LoadingState -> showErrorPlaceholder()
                    SearchResultsState.SearchErrorState.RetryState ->
                        ErrorViewBinder.bindErrorView(
                            layoutInflater,
                            root,
                            placeholderError,
                            R.string.listing_connection_error_title,
                            R.string.listing_connection_error_description
                        ) { listingViewModel.refresh() }
                    SearchResultsState.SearchErrorState.RefreshingState ->
                        ErrorViewBinder.bindDefaultErrorView(layoutInflater, root, placeholderError) {
                            listingViewModel.refresh()
                        }
                    else -> Unit
                }
            } else if (error != null) {
                showErrorPlaceholder()
            }

            // The toolbar stops scrolling away while a blocking error is shown
            val layoutParams = toolbar.layoutParams as AppBarLayout.LayoutParams
            // Errors outside SearchErrorState pin the toolbar: scroll flags are cleared and the
            // bar is expanded so the message stays in view. With no error, or a SearchErrorState,
            // the toolbar scrolls off and comes back on any upward scroll.
            layoutParams.scrollFlags = if (error != null && error !is SearchResultsState.SearchErrorState) {
                appBar.setExpanded(true)
                0
            } else {
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            }
        }
    }

    /**
     * Redraws every chip in the filters bar from the view state. The filters-button count is
     * derived from the chips after they are redrawn, so the chip parts must run before the count
     * at the end.
     */
    private fun render(state: FiltersBarViewModel.FiltersBarViewState) {
        val filters = state.basicFilters
        val filtersBar = binding.filtersBar

        val location = filters.location
        // An unset location shows the default label, with no highlight and no close icon.
        filtersBar.location.text = location?.name ?: getString(R.string.filter_location)
        ChipUtils.setHighlighted(filtersBar.location, location != null)
        filtersBar.location.isCloseIconVisible = location != null
        filtersBar.location.setOnCloseIconClickListener { filtersBarViewModel.clearLocation() }

        val radius = filters.searchRadius
        // The radius chip is shown only when a location is chosen; the radius is cleared
        // independently.
        filtersBar.searchRadius.isVisible = location != null
        filtersBar.searchRadius.text =
            radius?.let { getString(R.string.filter_search_radius_value, it) } ?: getString(R.string.filter_search_radius)
        // A radius of 0 still shows its value text but is not highlighted and has no close icon;
        // any positive radius is highlighted.
        val isRadiusSelected = radius != null && radius > 0
        ChipUtils.setHighlighted(filtersBar.searchRadius, isRadiusSelected)
        filtersBar.searchRadius.isCloseIconVisible = isRadiusSelected
        filtersBar.searchRadius.setOnCloseIconClickListener { filtersBarViewModel.clearSearchRadius() }

        val category = filters.category
        filtersBar.category.text = category?.name ?: getString(R.string.filter_category)
        ChipUtils.setHighlighted(filtersBar.category, category != null)
        filtersBar.category.isCloseIconVisible = category?.name != null
        filtersBar.category.setOnCloseIconClickListener { filtersBarViewModel.clearCategory() }

        val priceFrom = filters.priceRange.fromValue
        val priceTo = filters.priceRange.toValue
        // Price bounds are strings, and an empty string counts as unset. Example: from "10" with
        // an empty upper bound uses filter_price_from with 10.
        filtersBar.price.text = when {
            priceFrom.isNotEmpty() && priceTo.isNotEmpty() -> getString(R.string.filter_price_range, priceFrom, priceTo)
            priceFrom.isNotEmpty() -> getString(R.string.filter_price_from, priceFrom)
            priceTo.isNotEmpty() -> getString(R.string.filter_price_to, priceTo)
            else -> getString(R.string.filter_price)
        }
        ChipUtils.setHighlighted(filtersBar.price, priceFrom.isNotEmpty() || priceTo.isNotEmpty())
        filtersBar.price.isCloseIconVisible = priceFrom.isNotEmpty() || priceTo.isNotEmpty()
        filtersBar.price.setOnCloseIconClickListener { filtersBarViewModel.clearPrice() }

        val conditions = filters.offerConditions
        // Condition, offer type and delivery chips are shown only while their selections are
        // non-empty, and are highlighted in the same cases.
        filtersBar.condition.isVisible = conditions.isNotEmpty()
        ChipUtils.setHighlighted(filtersBar.condition, conditions.isNotEmpty())
        filtersBar.condition.setOnCloseIconClickListener { filtersBarViewModel.clearConditions() }

        val offerTypes = filters.offerTypes
        filtersBar.offerType.isVisible = offerTypes.isNotEmpty()
        ChipUtils.setHighlighted(filtersBar.offerType, offerTypes.isNotEmpty())
        filtersBar.offerType.setOnCloseIconClickListener { filtersBarViewModel.clearOfferTypes() }

        val deliveryMethods = filters.deliveryFilters
        filtersBar.deliveryFilter.isVisible = deliveryMethods.isNotEmpty()
        ChipUtils.setHighlighted(filtersBar.deliveryFilter, deliveryMethods.isNotEmpty())
        filtersBar.deliveryFilter.setOnCloseIconClickListener { filtersBarViewModel.clearDeliveryMethods() }

        val parametersGroup = binding.filtersBar.parametersGroup
        val parametersInput = state.parameters
        // Map.keys is a Set, so + is a union. A parameter that is both chosen and range-modified
        // produces one chip, not two.
        val parameterChips = (parametersInput.choices.keys + parametersInput.modifiedRange.keys).toList().map { parameter ->
            val chipBinding = ChipUtils.inflateChip(
                layoutInflater,
                parameter.key,
                R.layout.parameter_filter_chip,
                parametersGroup
            )
            chipBinding.chip.text = parameter.title
            chipBinding.chip.isCheckable = false
            // Tapping a parameter chip opens the filters screen; its close icon clears only that
            // parameter.
            chipBinding.chip.setOnClickListener { findNavController().navigateSafely(MobileListingDirections.createDirections()) }
            chipBinding.chip.setOnCloseIconClickListener { filtersBarViewModel.clearParameter(parameter) }
            chipBinding
        }
        // Swaps the chips in parametersGroup for this new set, so childCount below counts only the
        // chips just built.
        ChipUtils.replaceChips(parametersGroup, parameterChips)

        // The cast assumes every child of basicFiltersGroup is a Chip. Example: 2 parameter chips
        // and 1 checked basic chip give a count of 3 through filters_count; a count of 0 shows the
        // plain label.
        val checkedBasicFilters = binding.filtersBar.basicFiltersGroup.children.count { (it as Chip).isChecked }
        val activeFiltersCount = binding.filtersBar.parametersGroup.childCount + checkedBasicFilters
        binding.filtersBar.filters.text = if (activeFiltersCount > 0) {
            getString(R.string.filters_count, activeFiltersCount)
        } else {
            getString(R.string.filters)
        }
    }

    /**
     * A null latest state is skipped, so an empty following state never resets offers in the
     * listing.
     */
    private fun updateFollowingOfferState(state: FollowingOfferViewState) {
        val offer = state.latestFollowingOfferState
        if (offer != null) {
            listingViewModel.updateFollowingState(offer)
        }
    }

    /**
     * Maps each one-off listing effect to navigation, an external intent, or a scroll. The when
     * covers every ListingEffects type shown, with no else branch.
     */
    private fun handleListingEffects(effect: ListingEffects) {
        when (effect) {
            is ListingEffects.ShowOffer ->
                navigator.navigate(Destination.ShowOfferDestination(effect.offerSlug, effect.entryPoint), false)
            is ListingEffects.ShowAdvert -> {
                // With no attached context the advert effect is dropped silently.
                val context = context
                if (context != null) {
                    val uri = Uri.parse(effect.allegroUrl)
                    // If no app can open the URL, startActivity throws ActivityNotFoundException
                    // and a short toast is shown.
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, context.getString(R.string.no_browser_found), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            is ListingEffects.NavigateToSortingForResult -> {
                // The listener is registered before navigating so the sorting result reaches
                // onSortingResult. Registering again under the same key replaces the earlier
                // listener, so repeated effects do not stack listeners.
                setFragmentResultListener("sorting_fragment_request_key") { _, bundle ->
                    listingViewModel.onSortingResult(bundle)
                }
                findNavController().navigateSafely(ToSortingFragment(effect.currentSortingMethod))
            }
            is ListingEffects.ScrollToTop -> {
                binding.appBar.setExpanded(true)
                binding.recyclerView.scrollToPosition(0)
            }
            is ListingEffects.NavigateBack -> findNavController().navigateUp()
            is ListingEffects.FilterCategory ->
                findNavController().navigateSafely(ToCategoriesDirections(effect.category))
        }
    }

    /**
     * Only Loading starts the login flow; Error and Empty do nothing.
     */
    private fun handle(action: ForcedLogoutAction) {
        when (action) {
            is ForcedLogoutAction.Loading -> loginActivityResultLauncher.launchLogin()
            is ForcedLogoutAction.Error -> Unit
            is ForcedLogoutAction.Empty -> Unit
        }
    }

    /**
     * Inner and with no members of its own; having its own type lets the casts in onViewCreated
     * and render name this adapter.
     */
    inner class ListingAdapter(delegates: List<TypedListViewHolderFactory<*>>) : TypedListAdapter(delegates)
}
