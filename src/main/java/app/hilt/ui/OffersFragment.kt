package app.hilt.ui

import alloffers.toolbar.AllOffersToolbarViewModel
import alloffers.toolbar.AllOffersViewModel
import alloffers.toolbar.AllOffersViewState
import alloffers.toolbar.OffersEffects
import alloffers.toolbar.OffersError
import alloffers.toolbar.OffersViewModel
import alloffers.toolbar.OffersViewState
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.common.viewBinding
import app.core.error.ErrorActionViews
import app.core.error.ErrorViewBinder
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.list.endReachedEvents
import app.list.setupRecyclerView
import app.navigation.IntentNavigator
import app.serialization2.MyOfferViewHolder
import app.session.ForcedLogoutObserver
import app.snackbar.showSnackbar
import app.ui.draw.showAnimated
import javax.inject.Inject
import offers.adapters.ExpandableItemViewHolder
import offers.adapters.LoadingViewHolder
import offers.adapters.OffersHeaderViewHolder
import pl.ixdavia.android.lokalnie.alloffers.presentation.model.OffersTabType
import pl.ixdavia.android.lokalnie.core.session.domain.model.ForcedLogoutAction
import pl.ixdavia.android.lokalnie.core.session.domain.model.asEventLiveData
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras
import pl.ixdavia.android.lokalnie.navigation.model.launchLogin
import pl.ixdavia.android.lokalnie.uiselling.databinding.OffersEmptyPlaceholderBinding
import pl.ixdavia.android.lokalnie.uiselling.databinding.OffersFragmentBinding
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment

class OffersFragment : OfferProductSelection(), TextListener, StringConsumer {

    @Inject
    lateinit var navigator: IntentNavigator

    @Inject
    lateinit var offersViewModelFactory: OffersViewModel.Factory

    @Inject
    lateinit var forcedLogoutObserver: ForcedLogoutObserver

    lateinit var loginActivityResultLauncher: ActivityResultLauncher<LoginExtras.LoginInputParams>

    // Shared with the parent fragment that hosts the offer tabs
    private val allOffersViewModel: AllOffersViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val toolbarViewModel: AllOffersToolbarViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Unlike the two view models above, this one is scoped to this fragment and built by its own
     * factory.
     */
    val offersViewModel: OffersViewModel by viewModels(factoryProducer = { OffersViewModelFactory(this) })

    val binding: OffersFragmentBinding by viewBinding(OffersFragmentBinding::bind)

    override fun showEndOfferDialog(offerId: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(2131951665)
        builder.setMessage(2131951663)
        builder.setPositiveButton(2131951666, EndOfferDialogListener(this, offerId))
        builder.setNegativeButton(2131951664, DismissDialogListener())
        builder.create().show()
    }

    override fun showDeleteOfferDialog(offerId: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(2131951659)
        builder.setMessage(2131951657)
        builder.setPositiveButton(2131951660, DeleteOfferDialogListener(this, offerId))
        builder.setNegativeButton(2131951658, DismissDialogListener())
        builder.create().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The login contract is registered in onCreate, because registering after the fragment has
        // started throws. Its result is ignored here.
        loginActivityResultLauncher = registerForActivityResult(navigator.loginActivityContract()) {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView(
            binding.recyclerView,
            OffersAdapter(
                listOf(
                    OffersHeaderViewHolder.Factory,
                    MyOfferViewHolder.Factory(OfferItemListener(this)),
                    LoadingViewHolder.Factory,
                    ExpandableItemViewHolder.Factory(FinishedOfferItemListener(this))
                )
            ),
            1
        )
        // Loads the next page whenever the list is scrolled to its end
        lifecycleScope.launchWhenStarted {
            binding.recyclerView.endReachedEvents().collect {
                offersViewModel.loadNextPage()
            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener(RefreshOffersListener(this))
        // Refresh events from the parent's shared view model reload this tab. They are observed
        // with the view lifecycle, so delivery stops once the view is destroyed.
        allOffersViewModel.refreshEvents.asEventLiveData().observe(viewLifecycleOwner) {
            offersViewModel.refresh()
        }
        observeStateOnFragment(offersViewModel, ::render)
        observeEffectsOnFragment(offersViewModel, ::handleEffects)
        // Every parent state emission pushes its finished offers into this tab's view model.
        observeStateOnFragment(allOffersViewModel, ::handleUpdateEndOffers)
        forcedLogoutObserver.forcedLogoutActions().observe(viewLifecycleOwner, ::handle)
    }

    fun offersTabType(): OffersTabType {
        // The tab type must be passed as an OffersTabType under this key. A missing or differently
        // typed value throws, and this runs on every empty-list render.
        val tabType = arguments?.getParcelable<Parcelable>("offers_type_argument") as? OffersTabType
        return tabType ?: throw IllegalStateException("Unknown offer tab type data $arguments")
    }

    private fun render(state: OffersViewState) {
        // This cast relies on the OffersAdapter set in onViewCreated. The state observers are
        // registered after setupRecyclerView for that reason.
        val adapter = binding.recyclerView.adapter as OffersAdapter
        adapter.submitList(state.items)
        val error = state.error
        val isLoading = state.isLoading
        // An error is shown only after loading has stopped, and session errors never count toward
        // showError.
        val showError = !isLoading && error != null && error !is OffersError.Session
        // The placeholder hides while loading or when there are items, unless an error is shown.
        // For example, loading with no error gives GONE, and not loading with no items gives
        // VISIBLE.
        binding.placeholder.visibility =
            if (!showError && (isLoading || state.items.isNotEmpty())) View.GONE else View.VISIBLE
        // This branch wins over the error branch, so an empty finished list shows the tab's empty
        // message even when an error is set.
        if (!isLoading && state.items.isEmpty()) {
            // Empty list: the message depends on the tab this fragment shows
            val placeholderBinding = OffersEmptyPlaceholderBinding.inflate(layoutInflater, binding.root, false)
            val textRes = when (offersTabType()) {
                OffersTabType.ACTIVE -> 2131952387
                OffersTabType.FINISHED -> 2131952388
            }
            placeholderBinding.message.text = getString(textRes)
            val placeholder = placeholderBinding.root
            binding.placeholder.showAnimated(placeholder, 100L)
        } else if (showError && error != null) {
            when (error) {
                is OffersError.Session.Blocked -> ErrorActionViews.showMessage(
                    layoutInflater,
                    binding.root,
                    binding.placeholder,
                    2131952276,
                    2131952275
                ) { offersViewModel.refresh() }
                is OffersError.Session.LoggedOut -> ErrorActionViews.showLoginRequired(
                    layoutInflater,
                    binding.root,
                    binding.placeholder
                ) { loginActivityResultLauncher.launchLogin() }
                is OffersError.Network.NoConnection -> ErrorViewBinder.showNoConnection(
                    layoutInflater,
                    binding.root,
                    binding.placeholder
                ) { offersViewModel.refresh() }
                else -> ErrorViewBinder.showGenericError(
                    layoutInflater,
                    binding.root,
                    binding.placeholder
                ) { offersViewModel.refresh() }
            }
        }
        // The refresh indicator follows the state on every render, so it stops once the state
        // reports no refresh.
        binding.swipeRefreshLayout.isRefreshing = state.isRefreshing
    }

    private fun handleEffects(effect: OffersEffects) {
        when (effect) {
            is OffersEffects.ShowMessage -> showSnackbar(effect.message)
            is OffersEffects.OfferFinished -> {
                // The finished offer is reported to the parent-scoped view model before the
                // message is shown.
                allOffersViewModel.onOfferFinished(effect.offer)
                showSnackbar(effect.message)
            }
            is OffersEffects.ShowOfferActions ->
                OfferActionsDialog.newInstance(effect.actionData).show(childFragmentManager, null)
            OffersEffects.ScrollToTop ->
                binding.recyclerView.addOnLayoutChangeListener(ScrollToTopLayoutListener(this))
            is OffersEffects.OffersCountChanged -> toolbarViewModel.onOffersCountChanged(effect.count)
            OffersEffects.DeleteFinishedOfferError -> showSnackbar(getString(2131952259))
            OffersEffects.DeleteFinishedOfferSuccess -> showSnackbar(getString(2131952260))
        }
    }

    private fun handleUpdateEndOffers(state: AllOffersViewState) {
        offersViewModel.updateFinishedOffers(state.finishedOffers)
    }

    private fun handle(action: ForcedLogoutAction) {
        // Only ShowLogin acts here. Logout and Idle are ignored by this fragment.
        when (action) {
            is ForcedLogoutAction.ShowLogin -> loginActivityResultLauncher.launchLogin()
            is ForcedLogoutAction.Logout -> Unit
            is ForcedLogoutAction.Idle -> Unit
        }
    }

    inner class OffersAdapter(factories: List<TypedListViewHolderFactory>) : TypedListAdapter(factories)

    companion object
}
