/*
 * Hosts the offer listing screen: a search field, a filters bar, a sorting button, a total offer
 * count and a two-column staggered grid of offers. Clicks and text input on the views are
 * forwarded to three fragment-scoped view models and one navigation-graph view model. Each view
 * model's state is drawn back into the views by the two render overloads and by
 * updateFollowingOfferState. One-off effects are handled apart from state: listing effects open
 * URLs or offers, scroll or show toasts, while following effects show a snackbar whose dismissal
 * asks for the next effect. Follow toggles from the grid and the login result both go through
 * FollowingOfferViewModel, whose state is then handed to ListingViewModel.
 */
package pl.ixdavia.android.lokalnie.listing.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.color.MaterialColors

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.collect

import pl.ixdavia.android.lokalnie.listing.core.following.presentation.model.FollowingOfferViewModel
import pl.ixdavia.android.lokalnie.listing.core.following.presentation.model.FollowingOfferViewState
import pl.ixdavia.android.lokalnie.listing.databinding.ListingFragmentBinding
import pl.ixdavia.android.lokalnie.listing.databinding.ListingPlaceholderNoRequiredFiltersBinding
import pl.ixdavia.android.lokalnie.listing.databinding.ListingPlaceholderNoSearchResultsBinding
import pl.ixdavia.android.lokalnie.listing.presentation.model.DefaultNavigationViewModel
import pl.ixdavia.android.lokalnie.listing.presentation.model.FiltersBarViewModel
import pl.ixdavia.android.lokalnie.listing.presentation.model.FiltersBarViewModel.FiltersBarViewState
import pl.ixdavia.android.lokalnie.listing.presentation.model.ListingEffects
import pl.ixdavia.android.lokalnie.listing.presentation.model.ListingError
import pl.ixdavia.android.lokalnie.listing.presentation.model.ListingHeaderItem
import pl.ixdavia.android.lokalnie.listing.presentation.model.ListingViewModel
import pl.ixdavia.android.lokalnie.listing.presentation.model.ListingViewState
import pl.ixdavia.sale.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

@AndroidEntryPoint
class ListingFragment : Fragment(R.layout.listing_fragment) {

    /**
     * Navigation arguments, read only when navigationViewModel is first created.
     */
    private val argsDelegate: ArgumentsProvider by navArgs()

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var onScrollOfferCounterFactory: ScrollOfferCounter.Factory
    @Inject lateinit var listingViewModelFactory: ListingViewModel.Factory
    @Inject lateinit var filtersBarViewModelFactory: FiltersBarViewModel.Factory
    @Inject lateinit var followingOfferEffectSnackbarHandler: FollowingOfferEffectSnackbarHandler
    @Inject lateinit var forcedLogoutObserver: ForcedLogoutObserver
    @Inject lateinit var customTabsLauncherFactory: CustomTabsLauncherFactory

    /**
     * Lazy so the injected factory is read after injection and the launcher is bound to the
     * fragment's lifecycle.
     */
    private val customTabsLauncher by lazy {
        customTabsLauncherFactory.create(lifecycle)
    }

    /**
     * Bound to the current view, so it is usable only between onViewCreated and onDestroyView.
     */
    private val binding by viewBinding(ListingFragmentBinding::bind)

    /**
     * Scoped to the listing_navigation graph, so every destination in that graph that requests it
     * shares one instance; it is built from the navigation arguments.
     */
    private val navigationViewModel: DefaultNavigationViewModel by navGraphViewModels(R.id.listing_navigation) {
        viewModelFactory { DefaultNavigationViewModel(argsDelegate) }
    }

    /**
     * Fragment-scoped and built by the injected factory; it survives view recreation, so state is
     * re-rendered rather than reloaded when the view comes back.
     */
    val listingViewModel: ListingViewModel by viewModels {
        viewModelFactory { listingViewModelFactory.create() }
    }
    val filtersBarViewModel: FiltersBarViewModel by viewModels {
        viewModelFactory { filtersBarViewModelFactory.create() }
    }
    val followingOfferViewModel: FollowingOfferViewModel by viewModels()

    /**
     * Set in onCreate; used when a follow action needs the user to log in first.
     */
    private var loginLauncher: ActivityResultLauncher<Unit>? = null

    /**
     * Lives as long as the fragment, across view recreations; its animator is started in
     * onViewCreated and cancelled in onDestroyView.
     */
    private val offerCounterAnimator = OfferCounterAnimator()

    /**
     * One adapter instance for the fragment's lifetime, attached again to each new RecyclerView.
     */
    private val adapter = ListingAdapter()
    /**
     * Lazy for the same injection-order reason as customTabsLauncher.
     */
    private val scrollOfferCounter by lazy {
        onScrollOfferCounterFactory.create(2)
    }
    private val scrollUpConfig = ScrollUpConfig(threshold = 8, detectTopIndexOfViewportThreshold = 2)

    companion object {
        // Groups digits in threes with a space, e.g. 1234567 is formatted as "1 234 567" and 950
        // as "950"; other symbols come from the default locale.
        private val OFFER_COUNT_FORMATTER = run {
            val symbols = DecimalFormatSymbols().apply {
                groupingSeparator = ' '
            }
            DecimalFormat("###,###", symbols)
        }
    }

    /**
     * Registration happens here because the Activity Result API only accepts registering before
     * the fragment reaches STARTED.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a successful login marks the offer the user tried to follow as followed; a
        // cancelled login leaves it unchanged.
        loginLauncher = registerForActivityResult(navigator.createLoginActivityContract()) { isLoggedIn ->
            if (isLoggedIn) {
                followingOfferViewModel.setLatestOfferAsFollowed()
            }
        }
    }

    /**
     * The animator outlives the view, so its update listeners are dropped and it is stopped here;
     * onViewCreated starts it again for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        with(offerCounterAnimator.animator) {
            removeAllUpdateListeners()
            cancel()
        }
    }

    /**
     * Wires every view listener, then starts the lifecycle-bound collectors and state/effect
     * observers; all of them are tied to viewLifecycleOwner and end with this view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        offerCounterAnimator.animator.start()

        binding.recyclerView.apply {
            layoutManager = StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL,
            )

            // The cast assumes the RecyclerView still has its default SimpleItemAnimator and
            // throws otherwise; turning off change animations stops updated items from
            // cross-fading, and a zero remove duration drops removed items at once.
            itemAnimator = (itemAnimator as SimpleItemAnimator).apply {
                supportsChangeAnimations = false
                removeDuration = 0
            }

            addItemDecoration(SpacingDecoration(resources))
            // The qualified name picks the fragment's adapter field, since plain adapter inside
            // apply refers to the RecyclerView's own property.
            adapter = this@ListingFragment.adapter
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            listingViewModel.refresh()
        }

        with(binding.search.searchInputEditText) {
            addTextChangedListener(ClearIconTextWatcher(binding.search.clearPhrase))
            // Two independent watchers: one toggles the clear icon, the other reacts to the typed
            // text.
            addTextChangedListener(SearchTextWatcher(this))
        }

        with(binding) {
            search.searchIcon.setOnClickListener {
                submitSearchPhrase()
            }

            search.submitButton.setOnClickListener {
                submitSearchPhrase()
            }

            search.clearPhrase.setOnClickListener {
                listingViewModel.clear()
            }

            // Returning true consumes every editor action, so the keyboard's action key always
            // submits the phrase.
            search.searchInputEditText.setOnEditorActionListener { _, _, _ ->
                submitSearchPhrase()
                true
            }

            scrollUpButton.setOnClickListener {
                // Expanding the app bar brings the toolbar and search field back into view.
                appBarLayout.setExpanded(true)
            }

            sortingButton.setOnClickListener {
                listingViewModel.showSorting()
            }

            filtersBar.categories.setOnClickListener {
                filtersBarViewModel.openCategories()
            }

            filtersBar.location.setOnClickListener {
                filtersBarViewModel.openLocation()
            }

            filtersBar.price.setOnClickListener {
                filtersBarViewModel.openPrice()
            }

            filtersBar.condition.setOnClickListener {
                filtersBarViewModel.openCondition()
            }

            filtersBar.offerType.setOnClickListener {
                filtersBarViewModel.openOfferType()
            }

            filtersBar.moreFilters.setOnClickListener {
                filtersBarViewModel.openMoreFilters()
            }
        }

        // Each launchWhenStarted block runs only while the view is at least STARTED, suspends
        // below it and is cancelled with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            scrollOfferCounter.observe(
                recyclerView = binding.recyclerView,
                offerListAdapter = adapter,
            ).collect { itemsCount ->
                when (itemsCount) {
                    is ReturnedItemsCount.All -> {
                        // Both the all-items and the visible-items results report the same count
                        // to the view model.
                        listingViewModel.onOfferCounter(itemsCount.itemsCount)
                    }
                    is ReturnedItemsCount.Visible -> {
                        listingViewModel.onOfferCounter(itemsCount.itemsCount)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            binding.recyclerView.scrollFlow()
                .collect {
                    // Each scroll event from the RecyclerView is reported to the view model; the
                    // event value itself is not used.
                    listingViewModel.submitScroll()
                }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val visibilityFlow = binding.recyclerView.visibilityFlow()
            // Controls the scroll-up button from the grid's visibility events and the adapter's
            // record of items.
            scrollUpConfig.observe(visibilityFlow, adapter.itemRecorder(), binding.scrollUpButton)
        }

        // Both render overloads are passed here; Kotlin picks one by the state type of each view
        // model.
        observeState(listingViewModel, ::render)

        observeState(filtersBarViewModel, ::render)

        observeState(followingOfferViewModel, ::updateFollowingOfferState)

        observeEffects(listingViewModel, ::handleListingEffects)

        // The dismiss callback requests the next effect, so queued following effects show one
        // snackbar after another.
        observeEffects(followingOfferViewModel) {
            followingOfferEffectSnackbarHandler.show(
                effect = it,
                open = {
                    navigationViewModel.openFollowedOffers()
                },
                dismiss = {
                    followingOfferViewModel.showNextEffect()
                },
                anchorView = binding.followingOfferSnackbarContainer,
            )
        }

        // A forced logout reloads the listing, since the loaded content may depend on the
        // logged-in user.
        forcedLogoutObserver.forcedLogout.observe(viewLifecycleOwner) {
            listingViewModel.refresh()
        }
    }

    /**
     * Redraws the whole screen from one ListingViewState: search text, offer count, the grid's
     * item list, sorting label, refresh and visibility flags, then the error placeholder and
     * toolbar scroll behaviour.
     */
    private fun render(state: ListingViewState) {
        with(binding) {
            search.searchInputEditText.setText(state.searchPhrase)

            // A placeholder error resets the counter's total to 0 while totalOfferCount itself is
            // left as it is.
            scrollOfferCounter.totalCount.update(
                if (state.error is ListingError.Placeholder) 0 else state.totalOfferCount
            )

            totalOfferCount.isInvisible = state.totalOfferCount == 0
            // E.g. 1500 offers give "1 500 " followed by the plural form for 1500, shown in the
            // secondary text colour.
            totalOfferCount.text = SpannableStringBuilder()
                .append(OFFER_COUNT_FORMATTER.format(state.totalOfferCount))
                .append(" ")
                .appendWithSpans(
                    resources.getQuantityText(R.plurals.listing_offer_count, state.totalOfferCount),
                    ForegroundColorSpan(MaterialColors.getColor(binding.sortingButton, android.R.attr.textColorSecondary))
                )

            // Wraps each listing item in the adapter's item type, keeping its id for list diffing.
            val listItems = state.items.map { item ->
                when (item) {
                    is ListingItem.Offer -> OfferListItem.Offer(item.id, item)
                    is ListingItem.AllegroOffer -> OfferListItem.AllegroOffer(item.id, item)
                }
            }
            // Only regular offers marked PROMOTED go to the promoted group; every AllegroOffer
            // lands in regular.
            val (promoted, regular) = listItems.partition {
                it is OfferListItem.Offer && it.offer.promotionType == PromotionType.PROMOTED
            }
            // Builds the grid top-down: Top header always; Banner only with items; six skeletons
            // only while loading with nothing yet; promoted header and offers; offers header only
            // when both groups are present; regular offers; a loader only while loading more with
            // items shown and a next page. E.g. 2 promoted and 5 regular, not loading: Top,
            // promoted header, 2 offers, offers header, 5 offers.
            adapter.submitList(
                listOf(
                    listOf(ListingHeaderItem.Top),
                    if (state.isBannerVisible && state.items.isNotEmpty()) listOf(ListingHeaderItem.Banner) else emptyList(),
                    if (state.isLoading && promoted.isEmpty() && regular.isEmpty()) {
                        (1..6).map { OfferListItem.Skeleton }
                    } else {
                        emptyList()
                    },
                    if (promoted.isNotEmpty()) listOf(ListingViewState.PROMOTED_OFFERS_HEADER) else emptyList(),
                    promoted,
                    if (regular.isNotEmpty() && promoted.isNotEmpty()) listOf(ListingViewState.OFFERS_HEADER) else emptyList(),
                    regular,
                    if (state.isLoading && !(promoted.isEmpty() && regular.isEmpty()) && state.pagination?.hasNextPage == true) {
                        listOf(OfferListItem.Loader)
                    } else {
                        emptyList()
                    },
                ).flatten()
            )

            // Shows the fixed label in the secondary colour followed by the sorting method's text
            // in lower case.
            sortingButton.text = SpannableStringBuilder()
                .appendWithSpans(
                    getString(R.string.listing_sorting_selected),
                    ForegroundColorSpan(MaterialColors.getColor(binding.sortingButton, android.R.attr.textColorSecondary))
                )
                .append(" ")
                .append(state.sortingMethod.getText(resources).lowercase(Locale.getDefault()))

            swipeRefreshLayout.isRefreshing = state.isRefreshing
            // && binds tighter than ||, so the button is hidden while loading an empty list, or
            // whenever any error is set.
            scrollUpButton.isInvisible = state.items.isEmpty() && state.isLoading || state.error != null
            sortingLayout.isInvisible = state.error is ListingError.Placeholder
            // The placeholder content below is still replaced while loading, but it stays hidden
            // until loading ends.
            placeholderError.isVisible = state.error != null && !state.isLoading

            val error = state.error
            if (error != null) {
                // Error types outside ListingError fall through to the generic network error
                // placeholder.
                if (error is ListingError) {
                    when (error) {
                        ListingError.Placeholder.Generic -> {
                            showEmptyListingPlaceholder(
                                layoutInflater = layoutInflater,
                                root = binding.root,
                                placeholder = binding.placeholderError,
                            ) { listingViewModel.retry() }
                        }
                        // Inflated without attaching to root, so showErrorView decides where the
                        // view goes; its button opens category selection.
                        ListingError.Placeholder.NoRequiredFilters -> {
                            val errorView = layoutInflater.inflate(
                                R.layout.listing_placeholder_no_required_filters,
                                binding.root,
                                false
                            )
                            ListingPlaceholderNoRequiredFiltersBinding.bind(errorView).categoriesButton.setOnClickListener {
                                filtersBarViewModel.openCategories()
                            }
                            binding.placeholderError.showErrorView(errorView)
                        }
                        is ListingError.Placeholder.NoSearchResults -> {
                            val errorView = layoutInflater.inflate(
                                R.layout.listing_placeholder_no_search_results,
                                binding.root,
                                false
                            )
                            // The description and the clear-filters button with its divider depend
                            // on whether filters were active.
                            with(ListingPlaceholderNoSearchResultsBinding.bind(errorView)) {
                                title.text = getString(R.string.no_search_results_title)
                                description.text = getString(
                                    if (error.filtersEnabled) {
                                        R.string.no_search_results_desc_filters_enabled
                                    } else {
                                        R.string.no_search_results_desc_filters_disabled
                                    }
                                )
                                clearFiltersButton.isVisible = error.filtersEnabled
                                clearFiltersButtonDivider.isVisible = error.filtersEnabled
                                clearFiltersButton.setOnClickListener {
                                    filtersBarViewModel.clearFilters()
                                }
                            }
                            binding.placeholderError.showErrorView(errorView)
                        }
                        is ListingError.Placeholder.NoSearchResultsForPhrase -> {
                            val errorView = layoutInflater.inflate(
                                R.layout.listing_placeholder_no_search_results,
                                binding.root,
                                false
                            )
                            with(ListingPlaceholderNoSearchResultsBinding.bind(errorView)) {
                                title.text = getString(R.string.no_search_results_phrase_title_fmt, error.phrase)
                                description.text = getString(
                                    if (error.filtersEnabled) {
                                        R.string.no_search_results_desc_filters_enabled
                                    } else {
                                        R.string.no_search_results_phrase_desc_filters_disabled
                                    }
                                )
                                clearFiltersButton.isVisible = error.filtersEnabled
                                clearFiltersButtonDivider.isVisible = error.filtersEnabled
                                clearFiltersButton.setOnClickListener {
                                    filtersBarViewModel.clearFilters()
                                }
                            }
                            binding.placeholderError.showErrorView(errorView)
                        }
                        ListingError.Placeholder.Unexpected -> {
                            showNetworkErrorPlaceholder()
                        }
                        // Location errors lead to the location picker (denied) or to a retry
                        // (unavailable).
                        ListingError.Location.Denied -> {
                            showLocationDeniedPlaceholder(
                                layoutInflater = layoutInflater,
                                root = binding.root,
                                placeholder = binding.placeholderError,
                            ) { filtersBarViewModel.openLocation() }
                        }
                        ListingError.Location.Unavailable -> {
                            showLocationUnavailablePlaceholder(
                                layoutInflater = layoutInflater,
                                root = binding.root,
                                placeholder = binding.placeholderError,
                            ) { listingViewModel.retry() }
                        }
                    }
                } else {
                    showNetworkErrorPlaceholder()
                }
            }

            // The toolbar stays pinned and expanded while a blocking error is shown
            val toolbarLayoutParams = binding.toolbar.layoutParams as AppBarLayout.LayoutParams
            // Location errors are excluded, so with them the toolbar keeps scrolling; a
            // scrollFlags value of 0 turns scrolling off for every other error.
            toolbarLayoutParams.scrollFlags = if (error != null && error !is ListingError.Location) {
                binding.appBarLayout.setExpanded(true)
                0
            } else {
                // With no error, the toolbar scrolls away with the content and comes back as soon
                // as the user scrolls up.
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            }
        }
    }

    /**
     * Redraws the filters bar from FiltersBarViewState; close-icon listeners are set again on each
     * call, replacing the previous ones.
     */
    private fun render(state: FiltersBarViewState) {
        with(binding) {
            val filters = state.filters

            // Without a chosen location the chip shows its default label and no close icon.
            filtersBar.location.text = filters.location?.name ?: getString(R.string.listing_filters_bar_location)
            filtersBar.location.highlight(filters.location != null)
            filtersBar.location.isCloseIconVisible = filters.location != null
            filtersBar.location.setOnCloseIconClickListener {
                filtersBarViewModel.clearLocation()
            }

            filtersBar.categories.text = filters.category?.name ?: getString(R.string.listing_filters_bar_categories)
            filtersBar.categories.highlight(filters.category != null)
            // The close icon here depends on the category having a name, while the highlight
            // depends only on the category being set.
            filtersBar.categories.isCloseIconVisible = filters.category?.name != null
            filtersBar.categories.setOnCloseIconClickListener {
                filtersBarViewModel.clearCategory()
            }

            val price = filters.price
            // E.g. from "100" and to "" gives the from-only format with 100; both empty gives the
            // plain price label.
            filtersBar.price.text = when {
                price.from.isNotEmpty() && price.to.isNotEmpty() ->
                    getString(R.string.listing_filters_bar_price_fmt, price.from, price.to)
                price.from.isNotEmpty() -> getString(R.string.listing_filters_bar_price_from_fmt, price.from)
                price.to.isNotEmpty() -> getString(R.string.listing_filters_bar_price_to_fmt, price.to)
                else -> getString(R.string.listing_filters_bar_price)
            }
            val isPriceSet = price.from.isNotEmpty() || price.to.isNotEmpty()
            filtersBar.price.highlight(isPriceSet)
            filtersBar.price.isCloseIconVisible = isPriceSet
            filtersBar.price.setOnCloseIconClickListener {
                filtersBarViewModel.clearPrice()
            }

            // The condition and offer-type chips are shown only while at least one value is
            // selected.
            filtersBar.condition.isVisible = filters.conditions.isNotEmpty()
            filtersBar.condition.highlight(filters.conditions.isNotEmpty())
            filtersBar.condition.setOnCloseIconClickListener {
                filtersBarViewModel.clearConditions()
            }

            filtersBar.offerType.isVisible = filters.offerTypes.isNotEmpty()
            filtersBar.offerType.highlight(filters.offerTypes.isNotEmpty())
            filtersBar.offerType.setOnCloseIconClickListener {
                filtersBarViewModel.clearOfferTypes()
            }

            val parameters = state.parameters
            // Both key sets are joined as a set, so a parameter with both a value and a range gets
            // one chip.
            val parameterChips = (parameters.values.keys + parameters.ranges.keys).toList().map { parameter ->
                val chipItem = layoutInflater.inflateChip(
                    parameter.id,
                    R.layout.single_chip_layout,
                    filtersBar.parametersGroup
                )
                chipItem.chip.text = parameter.name
                chipItem.chip.isCheckable = false
                chipItem.chip.setOnClickListener {
                    filtersBarViewModel.openMoreFilters()
                }
                chipItem.chip.setOnCloseIconClickListener {
                    filtersBarViewModel.removeParameter(parameter)
                }
                chipItem
            }
            // The replacement must happen before the count below, which reads the group's new
            // child count.
            filtersBar.parametersGroup.replaceChips(parameterChips)

            // Every child of basicFiltersGroup is cast to Chip, so any other view type there would
            // throw.
            val checkedBasicFilters = filtersBar.basicFiltersGroup.children.count { (it as Chip).isChecked }
            // E.g. 2 parameter chips and 1 checked basic chip give 3, shown with the
            // selected-count format; 0 shows the plain label.
            val selectedFiltersCount = filtersBar.parametersGroup.childCount + checkedBasicFilters
            filtersBar.moreFilters.text = if (selectedFiltersCount > 0) {
                getString(R.string.listing_filters_bar_selected_fmt, selectedFiltersCount)
            } else {
                getString(R.string.listing_filters_bar)
            }
        }
    }

    /**
     * Passes a changed follow state into the listing so the matching item can be redrawn; a null
     * state is ignored.
     */
    private fun updateFollowingOfferState(state: FollowingOfferViewState) {
        val followingOfferState = state.followingOfferState
        if (followingOfferState != null) {
            listingViewModel.updateFollowingOfferState(followingOfferState)
        }
    }

    private fun handleListingEffects(effect: ListingEffects) {
        when (effect) {
            is ListingEffects.OpenUrl -> {
                // Returns without action if the fragment is no longer attached to a context.
                val ctx = context ?: return
                val uri = Uri.parse(effect.allegroUrl)

                try {
                    // If no app can handle the view intent, a short toast is shown in its place.
                    ctx.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        ctx,
                        ctx.getString(R.string.error_cannot_open_intent),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            is ListingEffects.OpenOffer -> {
                navigator.navigate(Destination.Offer(effect.offerId))
            }
            is ListingEffects.ScrollToTop -> {
                binding.appBarLayout.setExpanded(true)
                // Expands the app bar too, so the top of the list is shown together with the
                // toolbar.
                binding.recyclerView.scrollToPosition(0)
            }
            ListingEffects.ClearFocus -> {
                with(binding.search.searchInputEditText) {
                    // Hides the keyboard before dropping focus from the search field.
                    hideKeyboard()
                    clearFocus()
                }
            }
            ListingEffects.MinLengthError -> {
                // Uses requireContext, which throws if the fragment is detached, unlike OpenUrl.
                Toast.makeText(
                    requireContext(),
                    R.string.listing_search_enter_at_least_two_chars,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun showNetworkErrorPlaceholder() {
        showNetworkError(
            layoutInflater = layoutInflater,
            root = binding.root,
            placeholder = binding.placeholderError,
        ) { listingViewModel.retry() }
    }

    /**
     * Passes the raw text to the view model, including null or text too short for a search; checks
     * such as the minimum length are left to the view model, which reports them as effects.
     */
    private fun submitSearchPhrase() {
        val phrase = binding.search.searchInputEditText.text?.toString()
        listingViewModel.search(phrase)
    }

    /**
     * Inner so the item types' callbacks can reach the fragment's view models and launchers; those
     * are only touched when a callback runs, after the fragment is set up.
     */
    private inner class ListingAdapter : OfferListAdapter(
        listOf(
            EmptyItemType,
            LoaderItemType,
            TopBannerItemType,
            ProgressItemType,
            OfferItemType(
                { listingViewModel.openSlug(it) },
                { followingOfferViewModel.toggleFollowing(FollowingOfferState(it.id, it.isFollowed)) },
                offerCounterAnimator
            ),
            FollowingItemType({ listingViewModel.openAllegroUrl(it) }),
            LinkItemType({ customTabsLauncher.open(requireContext(), it) }),
        )
    )
}
