/*
 * Shows one seller's listing as a grid of offers and adverts, and turns the listing view model's
 * state and one-off effects into screen updates, navigation, sharing and sorting. onCreate
 * registers the login launcher. onViewCreated then sets up the recycler view and its adapter,
 * wires the click listeners, starts collectors for the offer counter, the scroll-up button
 * animation and paging, and finally observes both view models. render rebuilds the whole adapter
 * list and toggles the counter, sorting bar and error views on every state. Following state from
 * the following-offer view model is passed into the listing view model, and its effects are shown
 * as snackbars.
 */
package pl.ixdavia.android.lokalnie.listing.seller.presentation

import app.listing.adapter.ObjectStoreAdapter
import app.listing.adapter.BiddingTimeLeftAnimator as AnimatorHolder
import app.text.OfferCountText.offerCountFormat
import pl.ixdavia.android.lokalnie.uilisting.R
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ShareCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import bindings.viewBinding
import app.listing.scroll.OfferCounter
import decorations.createSpacingDecoration as itemDecoration
import app.core.error.AppError
import app.core.error.ErrorActionViews
import app.core.error.ErrorViewBinder
import app.following.offer.FollowingOfferViewModel
import app.text.OfferCountText
import app.text.SortingMethodLabels
import app.listing.adapter.AdvertViewHolder
import app.listing.adapter.FullSpanViewHolder
import app.listing.adapter.FullSpanViewHolder2
import app.listing.adapter.OfferViewHolder
import app.listing.items.ListItem as SellerListingItem
import brironor.observeEffectsOnFragment as observeEffects
import brironor.observeStateOnFragment as observeState
import app.navigation.NavigationDestination as Destination
import app.navigation.IntentNavigator
import app.routing.removeIfPresent as navigateSafe
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import pl.ixdavia.android.lokalnie.core.bindings.FragmentViewBindingDelegate
import pl.ixdavia.android.lokalnie.core.presentation.recyclerview.SlideInUpAnimationHandler
import app.following.offer.FollowingOfferViewState
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.OfferPromoted
import pl.ixdavia.android.lokalnie.listing.core.listing.presentation.StaggeredGridLayoutManagerOffsetFix
import seller.SellerListingEvent as SellerListingEffects
import seller.SellerListingViewState
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras
import pl.ixdavia.android.lokalnie.uilisting.databinding.SellerListingFragmentBinding
import pl.ixdavia.lokalnie.tracker.analytics.offer.OfferEntryPoint
import app.list.TypedListViewHolderFactory as ItemDelegate
import app.list.ListItem
import app.list.TypedListAdapter
import app.list.dataChanges
import recycler.loadMoreEvents as endOfListEvents
import recycler.scrollEvents
import seller.SellerListingError
import seller.SellerListingViewModel
import app.ui.base.BaseFragment
import app.seller.listing.FragmentCallbacks
import app.seller.listing.SellerListingFragmentArgs
import app.seller.listing.SellerListingViewModelFactoryProvider
import app.seller.listing.SortingResultListener
import app.seller.listing.ToSortingFragment as ToSortingFragmentArgs
import listing.data.ListingAdvertData
import listing.data.ListingItemData
import snackbar.SnackbarEffectHandlerImpl as SnackbarEffectHandler
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import javax.inject.Inject

class SellerListingFragment : BaseFragment(R.layout.seller_listing_fragment) {

    internal val args: SellerListingFragmentArgs by navArgs()
    /**
     * Scoped to the R.id.listingFragment navigation graph, so the same instance is shared by every
     * fragment in that graph while the graph stays on the back stack.
     */
    internal val sharedParamsViewModel: SharedListingParamsViewModel by navGraphViewModels(R.id.listingFragment)
    /**
     * Owned by this fragment itself and built by the factory provider given this fragment, so it
     * lives exactly as long as the fragment.
     */
    internal val listingViewModel: SellerListingViewModel by viewModels(ownerProducer = { this }) {
        SellerListingViewModelFactoryProvider(this)
    }
    internal val followingOfferViewModel: FollowingOfferViewModel by viewModels()
    private val binding by viewBinding(SellerListingFragmentBinding::bind)
    /**
     * Assigned in onCreate, because activity result launchers must be registered before the
     * fragment is started; reading it before onCreate throws UninitializedPropertyAccessException.
     */
    internal lateinit var loginActivityResultLauncher: ActivityResultLauncher<LoginExtras.LoginInputParams>
    /**
     * Shared with every offer view holder through OfferDelegate; as a field it outlives each view,
     * so it is started in onViewCreated and cancelled in onDestroyView.
     */
    private val animatorHolder = AnimatorHolder()
    /**
     * Lazy so that the injected factory is read only on first use, which happens once the view
     * exists, in onViewCreated or render.
     */
    private val counterPresenter by lazy { onScrollOfferCounterFactory.create() }
    /**
     * Drives the scroll-up button's animation from scroll and data-change events in onViewCreated.
     */
    private val offsetDecoration = SlideInUpAnimationHandler(
        8,
        2,
    )

    @Inject
    lateinit var followingOfferEffectSnackbarHandler: SnackbarEffectHandler

    @Inject
    lateinit var onScrollOfferCounterFactory: OfferCounter.OfferCounterFactory


    @Inject
    lateinit var sellerViewModelFactory: SellerListingViewModel.SellerListingViewModelFactory

    @Inject
    lateinit var navigator: IntentNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a true result marks the latest offer as followed; a cancelled or failed login
        // leaves the follow state unchanged.
        loginActivityResultLauncher = registerForActivityResult(navigator.getShareHandler()) { isLoggedIn ->
            if (isLoggedIn) {
                followingOfferViewModel.setLatestOfferAsFollowed()
            }
        }
    }

    /**
     * Runs on every listing state and rebuilds the adapter list from scratch. tryEmit is used
     * because this function does not suspend.
     */
    private fun render(
        state: SellerListingViewState
    ) {
        // Falls back to the loading text while the seller's login is still null.
        binding.toolbar.title = state.strippedSellerLogin ?: resources.getString(R.string.loading)
        (binding.recyclerView.adapter as SellerListingAdapter).submitList(
            buildAdapterListFromState(state),
        )

        counterPresenter.offerEvents.tryEmit(state.totalOfferCount)

        with(binding) {
            swipeRefresh.isRefreshing = state.isRefreshing

            // Hidden when there are no offers or when the full-screen placeholder error is
            // showing, for example after a failed first load.
            scrollOfferCounterRoot.scrollOfferCounter.isVisible =
                state.totalOfferCount != 0 && state.error !is SellerListingError.PlaceholderError

            with(sortingLayoutRoot) {
                // INVISIBLE rather than GONE keeps the count's space, so the sorting bar does not
                // shift when the count appears.
                totalOfferCount.visibility = if (state.totalOfferCount == 0) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
                totalOfferCount.text = OfferCountText.formatOfferCount(totalOfferCount, state.totalOfferCount)
                sortingLayout.visibility = if (state.error != null && state.error is SellerListingError.PlaceholderError) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
                sortingButton.text = SortingMethodLabels.buildSortingLabel(sortingButton, state.sortingMethod)
            }

            // Shown only when there is no error and either items exist or nothing is loading.
            // Items empty with progress true gives INVISIBLE; items empty, progress false and no
            // error gives VISIBLE.
            scrollUpButton.visibility = if ((state.items.isNotEmpty() || !state.progress) && state.error == null) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            // Kept hidden while loading, even if an error is present, so a retry in progress does
            // not show the old error.
            placeholderError.isVisible = state.error != null && !state.progress
            // Placeholder no-network errors get a retry button that reloads, and other placeholder
            // errors get a close button. Snackbar no-network errors get a network error view that
            // calls retry, and other snackbar errors get the default view that reloads. Any other
            // error type falls back to the close button. All of these bind into placeholderError.
            when (val error = state.error) {
                null -> Unit
                is SellerListingError.PlaceholderError -> when (error.basicError) {
                    is AppError.NoNetworkError -> ErrorActionViews.bindActionButton(
                        layoutInflater,
                        root,
                        placeholderError,
                    ) { listingViewModel.reload() }
                    else -> showErrorPlaceholder()
                }
                is SellerListingError.SnackbarError -> when (error.basicError) {
                    is AppError.NoNetworkError -> ErrorViewBinder.bindErrorView(
                        inflater = layoutInflater,
                        group = root,
                        layout = placeholderError,
                        textId = R.string.error_network_title,
                        buttonTextId = R.string.error_network_text,
                        action = { listingViewModel.retry() }
                    )
                    else -> ErrorViewBinder.bindDefaultErrorView(
                        inflater = layoutInflater,
                        group = root,
                        layout = placeholderError,
                        action = { listingViewModel.reload() }
                    )
                }
                else -> showErrorPlaceholder()
            }
        }
    }

    /**
     * Maps data to list items, then stacks the sections in order: spacers, small header, promoted
     * offers, large header, normal offers, loader. With 2 promoted, 3 normal, progress true and
     * hasNextPage true, the result is HEADER_SMALL, 2 offers, HEADER_LARGE, 3 offers and
     * LoadingItem, so 8 items.
     */
    private fun buildAdapterListFromState(state: SellerListingViewState): List<ListItem> {
        val items: List<ListItem> = state.items.map { item ->
            when (item) {
                is ListingAdvertData -> SellerListingItem.AdvertItem(advertId = item.id, data = item)
                is ListingItemData -> SellerListingItem.OfferItem(
                    item.id,
                    item,
                    null,
                )
            }
        }

        // Adverts never count as promoted, so they stay in the normal group in their original
        // relative order.
        val (promotedOffers, normalOffers) = items.partition {
            it is SellerListingItem.OfferItem && it.data.offerPromoted == OfferPromoted.PROMOTED
        }

        return listOf<List<ListItem>>(
            // Placeholder items shown while the first page is loading
            if (state.progress && promotedOffers.isEmpty() && normalOffers.isEmpty()) {
                // Six spacer cells stand in for content only while loading with no items at all.
                List(6) { SellerListingItem.SpacerItem }
            } else {
                emptyList()
            },
            if (promotedOffers.isNotEmpty()) listOf(SellerListingItem.HeaderItem.HEADER_SMALL) else emptyList(),
            promotedOffers,

            if (normalOffers.isNotEmpty() && promotedOffers.isNotEmpty()) listOf(SellerListingItem.HeaderItem.HEADER_LARGE) else emptyList(),
            normalOffers,
            // Loader at the end of the list while the next page is being fetched
            if (state.progress && (normalOffers.isNotEmpty() || promotedOffers.isNotEmpty()) && state.pageInfo?.hasNextPage == true) listOf(
                SellerListingItem.LoadingItem
            ) else emptyList(),
        )
            .flatten()
    }

    /**
     * Close-button variant of the error view; its action reloads the listing.
     */
    private fun showErrorPlaceholder() = ErrorActionViews.bindCloseButton(
        layoutInflater,
        binding.root,
        binding.placeholderError,
    ) { listingViewModel.reload() }

    /**
     * The holder outlives the view, so update listeners are removed and the animator is cancelled
     * here; onViewCreated starts it again for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        animatorHolder.animator.removeAllUpdateListeners()
        animatorHolder.animator.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        animatorHolder.animator.start()
        with(binding.recyclerView) {
        layoutManager = StaggeredGridLayoutManagerOffsetFix(this)
        addItemDecoration(itemDecoration(resources))
        // The change animation is off and the remove duration is zero, so resubmitted items update
        // in place and removed spacers or loaders vanish at once.
        with(itemAnimator as SimpleItemAnimator) {
            supportsChangeAnimations = false
            removeDuration = 0
        }
        // The offer delegate gets handlers bound to this fragment plus the shared animator; the
        // advert delegate gets its own click handler.
        adapter = SellerListingAdapter(
            listOf(
                OfferViewHolder.OfferDelegate(
                    OfferSlugHandler(this@SellerListingFragment),
                    ListingItemHandler(this@SellerListingFragment),
                    OfferIdHandler(this@SellerListingFragment),
                    animatorHolder,
                    elevated = true,
                ),
                AdvertViewHolder.AdvertDelegate(ItemSlugHandler(this@SellerListingFragment)),
                ObjectStoreAdapter.ObjectStoreDescriptor.INSTANCE,
                FullSpanViewHolder.FullSpanDelegate,
                FullSpanViewHolder2.FullSpanDelegate,
            )
            )
        }
        binding.apply lambda@{
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
            button.setOnClickListener { listingViewModel.share() }
            swipeRefresh.setOnRefreshListener(FragmentCallbacks(this@SellerListingFragment))
            // Expands the app bar as well as jumping to the first item, so the toolbar and sorting
            // bar come back into view.
            scrollUpButton.setOnClickListener { appBar.setExpanded(true, true); recyclerView.scrollToPosition(0) }
            sortingLayoutRoot.sortingButton.setOnClickListener { listingViewModel.openSorting() }
        }
        // launchWhenStarted suspends these collectors while the view is stopped, and the view
        // lifecycle scope cancels them when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            counterPresenter.observeOffers(binding.recyclerView, binding.recyclerView.adapter as SellerListingAdapter)
                .collect {
                    binding.scrollOfferCounterRoot.scrollOfferCounter.text =
                        getString(2131952081, offerCountFormat.format(it.currentVisibleOffer), offerCountFormat.format(it.totalOffers))
                }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            offsetDecoration.animateInView(
                binding.recyclerView.scrollEvents(),
                (binding.recyclerView.adapter as SellerListingAdapter).dataChanges(),
                binding.scrollUpButton
            )
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each end-of-list event requests the next page.
            binding.recyclerView.endOfListEvents().collect {
                listingViewModel.loadNextPage()
            }
        }

        // Registered after the adapter is assigned, because render casts recyclerView.adapter to
        // SellerListingAdapter and would fail if the adapter were still null.
        observeState(listingViewModel, ::render)
        observeEffects(listingViewModel, ::trigger)
        observeState(followingOfferViewModel, ::updateFollowingOfferState)
        // Following effects become snackbars in snackbarContainer; they can send the user to login
        // through the launcher or refresh through the primary action.
        observeEffects(followingOfferViewModel) {
            followingOfferEffectSnackbarHandler.showEffect(
                it,
                navigateToLogin = LoginLauncher(this),
                refreshAction = PrimaryActionHandler(this),
                snackbarContainer = binding.snackbarContainer
            )
        }
    }

    /**
     * Handles one-off effects from the listing view model; every effect type in the when gets
     * exactly one action.
     */
    private fun trigger(effect: SellerListingEffects) {
        when (effect) {
            is SellerListingEffects.ShowOffer -> {
                // The LISTING_SELLER entry point tags the offer screen as opened from this
                // listing.
                navigator.navigate(
                    Destination.ShowOfferDestination(effect.slug, OfferEntryPoint.LISTING_SELLER.value),
                    false
                )
            }
            is SellerListingEffects.ShowAdvert -> {
                // Opens the advert's URL in an external app. ActivityNotFoundException is thrown
                // when no app handles ACTION_VIEW, and a toast is shown instead of crashing.
                val context = requireContext()
                val uri = Uri.parse(effect.allegroUrl)
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, context.getString(R.string.error_no_app_to_open_link), Toast.LENGTH_SHORT).show()
                }
            }
            is SellerListingEffects.NavigateToSortingForResult -> {
                // The listener is set before navigating so the sorting screen's result under this
                // key reaches SortingResultListener; the key must match the one the sorting screen
                // uses.
                setFragmentResultListener("sorting_fragment_request_key", SortingResultListener(this))
                findNavController().navigateSafe(ToSortingFragmentArgs(effect.currentSortingMethod))
            }
            // This effect only brings the list back to its first item.
            SellerListingEffects.Empty -> binding.recyclerView.scrollToPosition(0)
            is SellerListingEffects.ShareListing -> {
                // Shares the listing URL as plain text through the system chooser, under the share
                // title.
                ShareCompat.IntentBuilder(requireContext())
                    .setChooserTitle(getString(R.string.share_seller_listing))
                    .setText(effect.sellerListingUrl)
                    .setType("text/plain")
                    .startChooser()
            }
        }
    }

    /**
     * Only a non-null latest following state is passed on; null states are ignored.
     */
    private fun updateFollowingOfferState(state: FollowingOfferViewState) {
        state.latestFollowingOfferState?.let(listingViewModel::applyFollowingState)
    }

    /**
     * A private subclass, so the adapter casts in this fragment refer to this one type.
     */
    private class SellerListingAdapter(list: List<ItemDelegate<out ListItem>>) : TypedListAdapter(list)

    companion object {
        @Deprecated("Not used by this fragment")
        private val countFormat = DecimalFormat(
            "###,###",
            DecimalFormatSymbols().apply { groupingSeparator = ' ' },
        )
    }
}
