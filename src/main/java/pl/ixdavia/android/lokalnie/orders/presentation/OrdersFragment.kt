/*
 * Shows a paged list of orders and reacts to view model state, one-shot effects and session
 * events. onCreate registers a login launcher whose result can refresh the list, and onViewCreated
 * wires the recycler, end-of-list paging, swipe refresh and three observers. Each state becomes
 * loading rows, order rows and an optional load-more row, plus an error placeholder picked by
 * error type. Effects open order details or scroll to the top, and the forced logout observer
 * either starts login or returns to the root graph's start.
 */
package pl.ixdavia.android.lokalnie.orders.presentation

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import bindings.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import databinding.OrdersFragmentBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.state3.ViewState as ForcedLogoutAction
import app.routing.removeIfPresent as navigateSafe
import app.navigation.IntentNavigator
import orderdelegates.OrderLoadMoreViewHolder
import orderdelegates.OrderLoadingViewHolder
import app.orders.adapter.OrderViewHolder
import orders.list.OrderListRow as OrderListItem
import app.orders.OrdersFragmentBase
import app.orders.ToOrderDetailsDirections
import orders3.OrdersEffect as OrdersEffects
import app.core.error.AppError as OrdersError
import orders3.OrdersViewModel
import orders3.OrdersViewState
import orders3.toDetails as toOrderItemDetails
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras.LoginInputParams
import pl.ixdavia.android.lokalnie.navigation.model.launchLogin
import pl.ixdavia.android.lokalnie.uiselling.R
import app.core.error.ErrorActionViews.bindActionButton as showActionPlaceholder
import placeholder.showNoNetworkPlaceholder as showConnectionErrorPlaceholder
import placeholder.showErrorPlaceholder
import placeholder.showMessagePlaceholder
import app.list.TypedListAdapter as DelegateListAdapter
import app.list.TypedListViewHolderFactory as ItemDelegate
import recycler.loadMoreEvents as loadMoreFlow
import app.list.setupRecyclerView
import app.list.ListItem
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment
import app.session.SessionView

@AndroidEntryPoint
class OrdersFragment : OrdersFragmentBase(R.layout.orders_fragment) {

    val viewModel: OrdersViewModel by viewModels()
    private val binding: OrdersFragmentBinding by viewBinding(OrdersFragmentBinding::bind)

    @Inject
    lateinit var navigator: IntentNavigator
    @Inject
    lateinit var forcedLogoutObserver: SessionView

    /**
     * Set in onCreate because a result launcher has to be registered while the fragment is being
     * created; handle() relies on it once the view exists.
     */
    private lateinit var loginActivityResultLauncher: ActivityResultLauncher<LoginInputParams>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a successful login reloads the list; it passes false, while swipe refresh passes
        // true.
        loginActivityResultLauncher = registerForActivityResult(navigator.getShareHandler()) { isLoggedIn ->
            if (isLoggedIn) viewModel.refresh(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        // The three delegates cover the only row kinds render() submits: loading, load-more and
        // order rows.
        binding.recyclerView.setupRecyclerView(
            OrdersAdapter(
                listOf(
                    OrderLoadingViewHolder.Delegate,
                    OrderLoadMoreViewHolder.Delegate,
                    OrderViewHolder.OrderDelegate(OrderIdCallback(this)),
                ),
            ),
            1,
        )

        // Requests the next page whenever the list is scrolled to its end while the fragment is started
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the fragment leaves STARTED and restarts on return, so no page
            // is requested while it is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                binding.recyclerView.loadMoreFlow().collect {
                    viewModel.onLoadNextPage()
                }
            }
        }

        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh(true) }

        observeEffectsOnFragment(viewModel, ::trigger)
        observeStateOnFragment(viewModel, ::render)
        // Bound to the view lifecycle, so the observer goes away with the view and is added again
        // on the next onViewCreated.
        forcedLogoutObserver.forcedLogoutAction.observe(viewLifecycleOwner, ::handle)
    }

    private fun trigger(effect: OrdersEffects) {
        when (effect) {
            is OrdersEffects.OpenOrderDetails -> {
                findNavController().navigateSafe(ToOrderDetailsDirections(effect.url))
            }
            // This effect scrolls the list back to its first row.
            OrdersEffects.NoOpEffect -> {
                binding.recyclerView.scrollToPosition(0)
            }
        }
    }

    /**
     * Rebuilds the whole row list on each state. For example, progress with no orders yields three
     * loading rows; progress with five orders and a next page yields five order rows and one
     * load-more row.
     */
    private fun render(state: OrdersViewState) {
        (binding.recyclerView.adapter as OrdersAdapter).submitList(
            listOf(
                loadingList(state),
                state.orders.map { it.toOrderItemDetails() },
                loadMoreList(state),
            ).flatten(),
        )

        binding.swipeRefresh.isRefreshing = state.pullToRefresh
        // The placeholder shows only when loading has finished with an error; an error that
        // arrives while progress is still true stays hidden until progress ends.
        binding.placeholderError.isVisible = !state.progress && state.error != null
        val error = state.error
        if (!state.progress && error != null) {
            // Each branch inflates into the same placeholder view, and every branch's action calls
            // retry().
            when (error) {
                is OrdersError.UnauthorizedError -> showMessagePlaceholder(
                    layoutInflater,
                    binding.root,
                    binding.placeholderError,
                    R.string.orders_placeholder_title,
                    R.string.orders_placeholder_message,
                ) { viewModel.retry() }
                is OrdersError.TimeoutError -> showActionPlaceholder(
                    layoutInflater,
                    binding.root,
                    binding.placeholderError,
                ) { viewModel.retry() }
                is OrdersError.NoNetworkError -> showConnectionErrorPlaceholder(
                    layoutInflater,
                    binding.root,
                    binding.placeholderError,
                ) { viewModel.retry() }
                else -> showErrorPlaceholder(
                    layoutInflater,
                    binding.root,
                    binding.placeholderError,
                ) { viewModel.retry() }
            }
        }
    }

    private fun loadingList(state: OrdersViewState): List<ListItem> {
        // Skeleton rows appear only on a first load; once orders exist, a reload keeps showing
        // them.
        return if (state.progress && state.orders.isEmpty()) {
            List(3) { OrderListItem.Loading }
        } else {
            emptyList()
        }
    }

    private fun loadMoreList(state: OrdersViewState): List<ListItem> {
        // A null pageInfo counts as having no next page, so no load-more row is added.
        return if (state.progress && !state.orders.isEmpty() && state.pageInfo?.hasNextPage == true) {
            listOf(OrderListItem.LoadMore)
        } else {
            emptyList()
        }
    }

    /**
     * Loading starts the login flow, whose result is handled in onCreate. Error leaves this
     * screen. Empty does nothing.
     */
    private fun handle(action: ForcedLogoutAction) {
        when (action) {
            is ForcedLogoutAction.Loading -> loginActivityResultLauncher.launchLogin()
            is ForcedLogoutAction.Error -> {
                // Returns to the start destination of the root graph
                val graph = findNavController().findDestination(R.id.nav_main) as NavGraph
                // Passing false keeps the start destination itself on the back stack and pops only
                // what lies above it.
                findNavController().popBackStack(graph.startDestinationId, false)
            }
            is ForcedLogoutAction.Empty -> Unit
        }
    }

    /**
     * render() casts the recycler's adapter to this type, so the recycler must be set up with an
     * OrdersAdapter, as onViewCreated does.
     */
    inner class OrdersAdapter(delegates: List<ItemDelegate<*>>) : DelegateListAdapter(delegates)
}
