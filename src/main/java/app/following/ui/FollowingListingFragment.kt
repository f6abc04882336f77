/*
 * Shows the user's followed offers in a staggered RecyclerView, driven by two view models:
 * FollowingListingViewModel supplies listing state and effects, and FollowingOfferViewModel
 * supplies follow state and snackbar effects. onCreate registers the login launcher. onViewCreated
 * then builds the adapter and listeners and starts three flows that run only while the view is
 * STARTED: offer counting, the scroll-up button animation and load-more paging. Every listing
 * state goes through render, which rebuilds the adapter list, offer counter, refresh indicator,
 * scroll-up button and error placeholder. Follow changes pass from the offer view model into the
 * listing view model.
 */
package app.following.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.SimpleItemAnimator
import app.common.viewBinding
import app.core.error.AppError
import app.core.error.ErrorActionViews
import app.core.error.ErrorViewBinder
import decorations.createSpacingDecoration as dimenItemDecoration
import app.following.listing.FollowingError
import app.following.listing.FollowingAction as FollowingListingEffects
import app.following.listing.FollowingListingViewModel
import app.following.listing.FollowingListingViewState
import app.following.listing.ListingFooter
import app.following.listing.NoFollowingItems
import app.following.offer.FollowingOfferViewModel
import app.following.offer.FollowingOfferViewState
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.list.dataChanges
import recycler.loadMoreEvents as loadMoreFlow
import recycler.scrollEvents
import app.listing.adapter.FullSpanViewHolder2
import app.listing.adapter.BiddingTimeLeftAnimator as LoadingAnimator
import app.listing.adapter.ObjectStoreAdapter.ObjectStoreDescriptor
import app.listing.adapter.OfferViewHolder
import app.listing.items.ListItem.LoadingItem
import app.listing.items.ListItem.SpacerItem
import app.listing.scroll.OfferCounter.OfferCounterFactory
import app.navigation.IntentNavigator
import app.navigation.NavigationDestination
import app.pager.FollowingListingFragmentBinding
import app.pager.ViewFollowingsEmptyErrorBinding
import pl.ixdavia.android.lokalnie.showoffer.presentation.crossfadeContent as animateSetContentView
import app.ui.holders.FullSpanViewHolder
import pl.ixdavia.android.lokalnie.R
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import javax.inject.Inject
import pl.ixdavia.android.lokalnie.core.presentation.recyclerview.SlideInUpAnimationHandler
import pl.ixdavia.android.lokalnie.listing.core.listing.presentation.StaggeredGridLayoutManagerOffsetFix
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment
import snackbar.SnackbarEffectHandlerImpl as SnackbarEffectHandler

class FollowingListingFragment : LayoutInjectableFragment() {

    /**
     * Tied to the fragment's view, so it must only be read while that view exists.
     */
    internal val binding by viewBinding(FollowingListingFragmentBinding::bind)

    internal val viewModel: FollowingListingViewModel by viewModels()

    internal val offerStateViewModel: FollowingOfferViewModel by viewModels()

    /**
     * One animator instance is started in onViewCreated and handed to the OfferDelegate, so every
     * offer cell shares it.
     */
    private val loadingAnimator = LoadingAnimator()
    /**
     * Lazy because the factory is an injected lateinit field, so create() runs on first use after
     * injection. render feeds totals into this same counter, and onViewCreated observes it.
     */
    private val scrollOfferCounter by lazy {
        onScrollOfferCounterFactory.create()
    }
    private val itemSpacingDecoration = SlideInUpAnimationHandler(8, 2)

    /**
     * Assigned in onCreate; reading this lateinit before then throws.
     */
    lateinit var loginLauncher: ActivityResultLauncher<LoginExtras.LoginInputParams>

    @Inject
    lateinit var navigator: IntentNavigator

    @Inject
    lateinit var onScrollOfferCounterFactory: OfferCounterFactory

    @Inject
    lateinit var followingOfferEffectSnackbarHandler: SnackbarEffectHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AndroidX requires registerForActivityResult to be called before the fragment is started,
        // which is why this happens in onCreate rather than onViewCreated.
        loginLauncher = registerForActivityResult(
            navigator.getShareHandler(),
            HomepageLoginObserver(this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started on every view creation, before the adapter that shares it is attached.
        loadingAnimator.animator.start()
        binding.recyclerView.apply {

            layoutManager = StaggeredGridLayoutManagerOffsetFix(this)
            // The cast only holds while the RecyclerView keeps a SimpleItemAnimator, as the
            // default animator is. Turning off change animations stops rebinds from crossfading,
            // and a zero remove duration drops removed items at once.
            itemAnimator = (itemAnimator as SimpleItemAnimator).apply {
                supportsChangeAnimations = false
                removeDuration = 0L
            }

            addItemDecoration(dimenItemDecoration(resources))

            // The adapter chooses view holders from these delegates. Inside apply, this is the
            // RecyclerView, so handlers get the fragment through this@FollowingListingFragment.
            adapter = FollowingListingAdapter(
                listOf(
                    OfferViewHolder.OfferDelegate(
                        onShowOffer = HomepageOfferSlugHandler(this@FollowingListingFragment),
                        onSetFollowingOffer = HomepageFollowHandler(this@FollowingListingFragment),
                        biddingTimeLeftAnimator = loadingAnimator
                    ),
                    ObjectStoreDescriptor.INSTANCE,
                    FullSpanViewHolder2.FullSpanDelegate,
                    FullSpanViewHolder.FullSpanDelegate
                )
            )
        }

        binding.swipeRefresh.setOnRefreshListener(
            RefreshListener(
                fragment = this
            )
        )

        with(binding) {
            // Inside with(binding), this is the binding, so MultiClickListener receives the
            // binding rather than the fragment.
            scrollUpButton.setOnClickListener(MultiClickListener(this))
        }

        // All three collectors run in the view lifecycle scope. Each is cancelled at STOPPED and
        // restarted at every STARTED, so none outlives the view.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The counter watches the recycler together with its adapter, and each value it
                // emits goes to HomepageOfferCountCollector.
                scrollOfferCounter.observeOffers(
                    binding.recyclerView,
                    binding.recyclerView.adapter as FollowingListingAdapter
                ).collect(
                    HomepageOfferCountCollector(
                        this@FollowingListingFragment
                    )
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                itemSpacingDecoration.animateInView(
                    binding.recyclerView.scrollEvents(),
                    (binding.recyclerView.adapter as FollowingListingAdapter).dataChanges(),
                    binding.scrollUpButton
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each load-more event starts work in viewModelScope rather than in this
                // collector's scope, so a request already under way is not cancelled when the view
                // stops.
                binding.recyclerView.loadMoreFlow().collect {
                    viewModel.launchWithState(
                        scope = viewModel.viewModelScope,
                        block = ViewModelAction(
                            viewModel = viewModel
                        )
                    )
                }
            }
        }

        // States from the offer view model reach updateFollowingOfferState, which pushes them into
        // the listing view model; its next state then comes back through render.
        observeStateOnFragment(viewModel, ::render)
        observeStateOnFragment(offerStateViewModel, ::updateFollowingOfferState)
        observeEffectsOnFragment(viewModel, ::trigger)
        // Offer effects become snackbars inside followingOfferSnackbarContainer, with callbacks
        // for refreshing and for opening login.
        observeEffectsOnFragment(offerStateViewModel) {
            followingOfferEffectSnackbarHandler.showEffect(
                effect = it,
                refreshAction = HomepageRefreshAction(
                    this
                ),
                navigateToLogin = HomepageLoginLauncher(
                    this
                ),
                snackbarContainer = binding.followingOfferSnackbarContainer
            )
        }
    }

    private fun render(state: FollowingListingViewState) {
        // This cast relies on the adapter set in onViewCreated.
        val adapter = binding.recyclerView.adapter as FollowingListingAdapter

        val footer = listOf(ListingFooter)

        // Three cases: loading with items keeps the offers, prefixed by a spacer when a previous
        // page exists. For example, 10 items with hasPreviousPage gives 11 entries. Loading with
        // no items shows loading placeholders instead, and otherwise only the mapped offers are
        // shown.
        val items = if (state.isLoading && state.items.isNotEmpty()) {
            val offers = state.mapItems()
            val pageInfo = state.pageInfo

            val spacer = if (pageInfo != null && pageInfo.hasPreviousPage) {
                listOf(SpacerItem)
            } else {
                emptyList()
            }
            spacer + offers
        } else if (state.isLoading) List(6) { LoadingItem } else state.mapItems() // placeholders while the first page loads

        // The footer is always last, so an empty, idle state submits the footer alone; loading
        // with no items submits 7 entries.
        adapter.submitList(items + footer)

        scrollOfferCounter.offerEvents.tryEmit(state.totalOfferCount)
        // Only state.error is checked here, not the fallback error built below, so the counter
        // hides on a zero total or an explicit PlaceholderError.
        val shouldOfferHide =
            state.totalOfferCount == 0 || state.error is FollowingError.PlaceholderError
        binding.scrollOfferCounterRoot.scrollOfferCounter.isGone = shouldOfferHide

        binding.swipeRefresh.isRefreshing = state.refreshing

        // When no error is set, an empty list for a logged-in user becomes the NoFollowingItems
        // placeholder; a logged-out user with an empty list gets no error.
        val error = state.error ?: if (state.items.isEmpty() && state.isLoggedIn) {
            FollowingError.PlaceholderError(basicError = NoFollowingItems)
        } else {
            null
        }

        // Example: an empty list while loading hides the button, and so does any error; loaded
        // items with no error show it.
        binding.scrollUpButton.isInvisible = (state.items.isEmpty() && state.isLoading)
                || (error != null)
        // The placeholder stays hidden while loading, even though the error view below is still
        // bound.
        binding.placeholderError.isVisible = error != null && !state.isLoading

        error?.let {
            // Each branch fills binding.placeholderError: a retry button, the empty-state layout,
            // an error view, or the close-button fallback.
            when (it) {
                is FollowingError.PlaceholderError -> {
                    when (it.basicError) {
                        is AppError.NoNetworkError -> ErrorActionViews.bindActionButton(
                            inflater = layoutInflater,
                            group = binding.root,
                            layout = binding.placeholderError,
                            action = ErrorRetryAction(this@FollowingListingFragment)
                        )

                        is NoFollowingItems -> {
                            // Inflated without attaching, so the root only supplies layout params;
                            // the crossfade below puts the view in place.
                            val errorView = layoutInflater.inflate(
                                R.layout.view_followings_empty_error,
                                binding.root,
                                false
                            )
                            val errorBinding = ViewFollowingsEmptyErrorBinding.bind(errorView)
                            val button: Button = errorBinding.categoriesButton
                            // Both buttons get handlers built from this fragment, so they are
                            // bound again whenever this branch renders.
                            button.setOnClickListener(CategoryClickListener(this@FollowingListingFragment))

                            val goToHomeButton = errorBinding.navigateHomeButton
                            goToHomeButton.setOnClickListener(NavigationClickListener(this@FollowingListingFragment))

                            // The new content crossfades in with a duration of 100.
                            binding.placeholderError.animateSetContentView(
                                view = errorView,
                                duration = 100
                            )
                        }

                        else -> showPlaceholderError()
                    }
                }

                is FollowingError.SnackbarError -> {
                    when (it.basicError) {
                        is AppError.NoNetworkError -> {
                            // Text and button labels are given as raw resource ids, not R
                            // references.
                            ErrorViewBinder.bindErrorView(
                                inflater = layoutInflater,
                                group = binding.root,
                                layout = binding.placeholderError,
                                textId = 2131952276,
                                buttonTextId = 2131952275,
                                action = DeferredAction(this@FollowingListingFragment)
                            )
                        }

                        else -> ErrorViewBinder.bindDefaultErrorView(
                            inflater = layoutInflater,
                            group = binding.root,
                            layout = binding.placeholderError,
                            action = ActionThunk(this@FollowingListingFragment)
                        )
                    }
                }

                else -> showPlaceholderError()
            }
        }
    }

    private fun updateFollowingOfferState(state: FollowingOfferViewState) {
        // States with no latest follow change are ignored, so the listing view model only ever
        // receives non-null updates.
        val followingOfferState = state.latestFollowingOfferState ?: return
        viewModel.updateFollowingState(followingOfferState)
    }

    private fun trigger(effect: FollowingListingEffects) {
        when (effect) {
            is FollowingListingEffects.ShowOffer -> {
                // Opens the offer by its slug and keeps the entry point from the effect.
                navigator.navigate(
                    NavigationDestination.ShowOfferDestination(
                        slug = effect.offerSlug,
                        entryPoint = effect.entryPoint
                    ),
                    false
                )
            }

            FollowingListingEffects.Idle -> {
                // A new listener is added each time an Idle effect arrives.
                binding.recyclerView.addOnLayoutChangeListener(
                    HomepageLayoutListener(
                        this@FollowingListingFragment
                    )
                )
            }
        }
    }

    /**
     * Fallback for error types without a dedicated view: it binds a close button into the
     * placeholder.
     */
    private fun showPlaceholderError() {
        ErrorActionViews.bindCloseButton(
            inflater = layoutInflater,
            group = binding.root,
            layout = binding.placeholderError,
            action = CloseErrorAction(this)
        )
    }

    /**
     * render and the scroll flows cast recyclerView.adapter back to this type, so the adapter
     * assigned in onViewCreated has to stay this class.
     */
    inner class FollowingListingAdapter(items: List<TypedListViewHolderFactory<*>> = emptyList()) :
        TypedListAdapter(items)

    companion object {
        /**
         * Groups thousands with a space, so 1234567 formats as "1 234 567".
         */
        @Deprecated("Not used")
        private val priceFormat = DecimalFormat(
            "###,###",
            DecimalFormatSymbols().apply { groupingSeparator = ' ' }
        )
    }
}
