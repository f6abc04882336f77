/*
 * Shows one tab of the user's offers as a paged, pull-to-refresh list driven by OffersViewModel,
 * and turns that model's state into list items and placeholder views. Scrolling to the end, a
 * swipe and refresh events from the parent-scoped AllOffersViewModel all send requests back into
 * OffersViewModel. Each parent state change also pushes the parent's finished offers into it.
 * One-off effects become snackbars, an actions bottom sheet, toolbar visibility changes or a
 * scroll listener, and onText and accept open confirmation dialogs for an offer id. The login
 * launcher is registered in onCreate, before onViewCreated wires up any path that can launch it.
 */
package app.hilt.ui

import alloffers.toolbar.AllOffersToolbarActionsViewModel as AllOffersToolbarViewModel
import pl.ixdavia.android.lokalnie.alloffers.presentation.model.AllOffersViewModel
import alloffers.toolbar.AllOffersViewState
import alloffers.toolbar.AllOffersEvent as OffersEffects
import app.core.error.AppError as OffersError
import alloffers.toolbar.OffersViewModel
import alloffers.toolbar.OffersViewState
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import bindings.viewBinding
import app.core.error.ErrorActionViews
import app.ui.viewholder.ContainerTransitions
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import recycler.loadMoreEvents as endReachedEvents
import app.list.setupRecyclerView
import app.navigation.IntentNavigator
import selling.myoffers.MyOfferViewHolder
import app.session.SessionView as ForcedLogoutObserver
import snackbar.showSnackBar as showSnackbar
import javax.inject.Inject
import offers.adapters.ExpandableItemViewHolder
import offers.adapters.LoadingViewHolder
import offers.adapters.OffersHeaderViewHolder
import pl.ixdavia.android.lokalnie.alloffers.presentation.model.OffersTabType
import app.state3.ViewState as ForcedLogoutAction
import androidx.lifecycle.asLiveData
import placeholder.showErrorPlaceholder
import placeholder.showMessagePlaceholder
import placeholder.showNoNetworkPlaceholder
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras
import pl.ixdavia.android.lokalnie.navigation.model.launchLogin
import pl.ixdavia.android.lokalnie.uiselling.databinding.OffersEmptyPlaceholderBinding
import pl.ixdavia.android.lokalnie.uiselling.databinding.OffersFragmentBinding
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment

/**
 * Implements TextListener and StringConsumer, so handlers built with this fragment can call back
 * into onText and accept with an offer id.
 */
class OffersFragment : HiltFragmentWithLayout(), TextListener, StringConsumer {

    @Inject
    lateinit var navigator: IntentNavigator

    @Inject
    lateinit var viewModelFactory: OffersViewModel.Factory

    @Inject
    lateinit var forcedLogoutObserver: ForcedLogoutObserver

    /**
     * Assigned in onCreate. Because it is lateinit, reading it before then throws.
     */
    lateinit var loginActivityResultLauncher: ActivityResultLauncher<LoginExtras.LoginInputParams>

    // Shared with the parent fragment that hosts the offer tabs
    private val allOffersViewModel: AllOffersViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Scoped to the parent like allOffersViewModel, so visibility changes sent from this tab's
     * effects reach the shared toolbar.
     */
    private val toolbarViewModel: AllOffersToolbarViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Scoped to this fragment alone, so each tab instance gets its own OffersViewModel, built
     * through ViewModelFactoryProvider.
     */
    val offersViewModel: OffersViewModel by viewModels(factoryProducer = { ViewModelFactoryProvider(this) })

    val binding: OffersFragmentBinding by viewBinding(OffersFragmentBinding::bind)

    /**
     * Builds a two-button dialog in which only the positive button carries the offer id, through
     * ConfirmEndListener, so the negative button passes no id on.
     */
    override fun onText(offerId: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(2131951665)
        builder.setMessage(2131951663)
        builder.setPositiveButton(2131951666, ConfirmEndListener(this, offerId))
        builder.setNegativeButton(2131951664, DialogClickListener())
        builder.create().show()
    }

    /**
     * Same shape as onText, but the positive button hands the offer id to ConfirmDeleteListener
     * instead.
     */
    override fun accept(offerId: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(2131951659)
        builder.setMessage(2131951657)
        builder.setPositiveButton(2131951660, ConfirmDeleteListener(this, offerId))
        builder.setNegativeButton(2131951658, DialogClickListener())
        builder.create().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result registration has to happen while the fragment is being created. The
        // empty callback means the login result is not read here.
        loginActivityResultLauncher = registerForActivityResult(navigator.loginContract()) {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Four holder factories are handed in, and the handlers receive this fragment, so item
        // callbacks land back on this fragment.
        binding.recyclerView.setupRecyclerView(
            OffersAdapter(
                listOf(
                    OffersHeaderViewHolder.Factory,
                    MyOfferViewHolder.MyOfferDelegate(MyOfferHandler(this)),
                    LoadingViewHolder.Factory,
                    ExpandableItemViewHolder.Factory(SearchQueryHandler(this))
                )
            ),
            1
        )
        // Loads the next page whenever the list is scrolled to its end
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The collector runs only while the view lifecycle is at least started and ends with
            // the view's scope, so no page loads are requested for a destroyed view.
            binding.recyclerView.endReachedEvents().collect {
                offersViewModel.loadNextPage()
            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener { offersViewModel.refresh() }
        // A swipe and the parent's refresh events both end in the same refresh call, so either
        // path reloads this tab.
        allOffersViewModel.refreshEvents.asLiveData().observe(viewLifecycleOwner) {
            offersViewModel.refresh()
        }
        // Observing allOffersViewModel's state means every change there forwards its finished
        // offers into this tab's model through handleUpdateEndOffers.
        observeStateOnFragment(offersViewModel, ::render)
        observeEffectsOnFragment(offersViewModel, ::handleEffects)
        observeStateOnFragment(allOffersViewModel, ::handleUpdateEndOffers)
        forcedLogoutObserver.forcedLogoutAction.observe(viewLifecycleOwner, ::handle)
    }

    /**
     * A missing bundle, a missing key or a value of another type all fall through the safe cast to
     * null and throw IllegalStateException with the arguments in its message.
     */
    fun offersTabType(): OffersTabType {
        val tabType = arguments?.getParcelable<Parcelable>("offers_type_argument") as? OffersTabType
        return tabType ?: throw IllegalStateException("Unknown offer tab type data $arguments")
    }

    /**
     * On every call it submits the full item list from state first, then decides the placeholder,
     * then syncs the swipe spinner.
     */
    private fun render(state: OffersViewState) {
        val adapter = binding.recyclerView.adapter as OffersAdapter
        adapter.submitList(state.buildListItems())
        val error = state.error
        val isLoading = state.progress
        // An error counts only once loading has stopped, and UnauthorizedError never counts. For
        // example, progress=false with NoNetworkError gives true, while the same error with
        // progress=true gives false.
        val showError = !isLoading && error != null && error !is OffersError.UnauthorizedError
        // Hidden only when no error is shown and the list is either loading or has offers. For
        // example, no loading, zero offers and no error keeps it visible for the empty message.
        binding.placeholder.visibility =
            if (!showError && (isLoading || state.offers.isNotEmpty())) View.GONE else View.VISIBLE
        // The error branch wins over this one, so an empty finished list shows the tab's empty
        // message only when no error is shown.
        if (!showError && !isLoading && state.offers.isEmpty()) {
            // Empty list: the message depends on the tab this fragment shows
            val placeholderBinding = OffersEmptyPlaceholderBinding.inflate(layoutInflater, binding.root, false)
            // The when expression covers both tab types without an else, so a new OffersTabType
            // value needs its own branch here.
            val textRes = when (offersTabType()) {
                OffersTabType.ACTIVE -> 2131952387
                OffersTabType.FINISHED -> 2131952388
            }
            placeholderBinding.message.text = getString(textRes)
            val placeholder = placeholderBinding.root
            // Replaces the container's content with a freshly inflated view, so every render that
            // reaches this branch inflates a new one.
            ContainerTransitions.showIn(binding.placeholder, placeholder, 100)
        } else if (showError && error != null) {
            when (error) {
                is OffersError.OtherError -> showMessagePlaceholder(
                    layoutInflater,
                    binding.root,
                    binding.placeholder,
                    2131952276,
                    2131952275
                ) { offersViewModel.refresh() }
                is OffersError.UnauthorizedError -> ErrorActionViews.bindActionButton(
                    layoutInflater,
                    binding.root,
                    binding.placeholder
                ) { loginActivityResultLauncher.launchLogin() }
                is OffersError.NoNetworkError -> showNoNetworkPlaceholder(
                    layoutInflater,
                    binding.root,
                    binding.placeholder
                ) { offersViewModel.refresh() }
                else -> showErrorPlaceholder(
                    layoutInflater,
                    binding.root,
                    binding.placeholder
                ) { offersViewModel.refresh() }
            }
        }
        // Follows pullToRefresh rather than progress, so the swipe spinner and the loading state
        // are set independently.
        binding.swipeRefreshLayout.isRefreshing = state.pullToRefresh
    }

    /**
     * Maps each effect to one UI action, and OpenEvent has no visible result here.
     */
    private fun handleEffects(effect: OffersEffects) {
        when (effect) {
            is OffersEffects.EndOfferFailure -> showSnackbar(effect.message)
            is OffersEffects.EndOfferSuccess -> {
                // The parent model learns of the finished offer before the snackbar appears, and
                // its new state then reaches this tab through handleUpdateEndOffers.
                allOffersViewModel.onOfferFinished(effect.myOffer)
                showSnackbar(effect.message)
            }
            is OffersEffects.ShowOfferActions ->
                OfferActionsBottomSheet.newInstance(effect.actionData).show(childFragmentManager, null)
            // Each ClearEvent adds another ScrollToTopOnLayout listener, built with this fragment,
            // to the recycler view.
            OffersEffects.ClearEvent ->
                binding.recyclerView.addOnLayoutChangeListener(ScrollToTopOnLayout(this))
            is OffersEffects.SetToolbarMenuItemsVisibility -> toolbarViewModel.setToolbarMenuItemsVisibility(effect.visibility)
            OffersEffects.DeleteOfferFailure -> showSnackbar(getString(2131952259))
            OffersEffects.DismissEvent -> showSnackbar(getString(2131952260))
            OffersEffects.OpenEvent -> Unit
        }
    }

    /**
     * Passes the parent's whole finishedOffers list on every parent state emission, not only the
     * entries that changed.
     */
    private fun handleUpdateEndOffers(state: AllOffersViewState) {
        offersViewModel.updateFinishedOffers(state.finishedOffers)
    }

    private fun handle(action: ForcedLogoutAction) {
        // Only Loading (show the login) acts here. Error and Empty are ignored by this fragment.
        when (action) {
            is ForcedLogoutAction.Loading -> loginActivityResultLauncher.launchLogin()
            is ForcedLogoutAction.Error -> Unit
            is ForcedLogoutAction.Empty -> Unit
        }
    }

    /**
     * render casts the recycler's adapter to this type, so the list must be set up with an
     * OffersAdapter, as onViewCreated does.
     */
    inner class OffersAdapter(factories: List<TypedListViewHolderFactory<*>>) : TypedListAdapter(factories)

    companion object
}
