/*
 * Loads paged orders into the view state and turns order clicks into effects. Each fetch streams
 * loader results through the progress counter into ResultReducer, which appends a page whose info
 * has a previous page, otherwise replaces the list, and on failure keeps the list and sets the
 * error. The counter's progress is mirrored into the state's progress flag. Next-page loads hold a
 * mutex so that overlapping requests run one after another.
 */
package orders3

import androidx.lifecycle.viewModelScope
import app.core.flow.asFlow
import app.core.flow.executeAsFlow as observeEvent
import app.orders.OrdersAnalytics
import app.core.flow.withProgress
import app.usecase.SellingTrackingUseCase
import billing.PageInfo
import billing.SellingTrackingEvent
import environment.GetEnvironmentTypeWorker
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import orders2.OrdersPageLoader
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import brironor.ReduxViewModel

class OrdersViewModel(
    private val ordersRepository: OrdersPageLoader,
    private val ordersAnalytics: OrdersAnalytics,
    private val environmentProvider: GetEnvironmentTypeWorker,
    sellingTracker: SellingTrackingUseCase,
) : ReduxViewModel<OrdersViewState, OrdersEffect>(OrdersViewState()) {

    private val loadMutex = Mutex()

    /** The state under loadMutex: a next page asked for while one loads waits for it and sees the page info it left. */
    private suspend fun withStateSync(block: suspend (OrdersViewState) -> Unit) = loadMutex.withLock { block(state.value) }

    init {
        viewModelScope.launch { progressCounter.progressFlow().collectState(SetLoadingState) }

        // The first load uses PageInfo.EMPTY, so fetchOrders also sets the no-op effect once it
        // finishes.
        viewModelScope.launch { fetchOrders(PageInfo.EMPTY) }

        viewModelScope.launch {
            // Collecting subscribes to selling-cancelled events and ignores each emission.
            sellingTracker.observeEvent(SellingTrackingEvent.SellingCancelled).collect()
        }
    }

    private suspend fun buildOrderUrl(orderId: String): String {
        val env: ApiEnvironment = environmentProvider.doWork(Unit)
        // For example, order id 42 gives the environment's web URL followed by
        // /konto/oferty/transakcja/42.
        return "${env.webUrl}$ORDER_DETAILS_PATH$orderId"
    }

    private suspend fun fetchOrders(pageInfo: PageInfo?) {
        ordersRepository.asFlow(OrdersPageLoader.Params(pageInfo?.nextPageCursor))
            .withProgress(progressCounter)
            .collectState(ResultReducer(this))
        // Only a fetch started with PageInfo.EMPTY (the first load or a refresh) sets the no-op
        // effect, and only after the loader's flow completes.
        if (pageInfo == PageInfo.EMPTY) {
            launchSetEffect(viewModelScope, LaunchNoEffect)
        }
    }

    fun onClickOrder(orderId: String) = viewModelScope.launch {
        val url = buildOrderUrl(orderId)
        setEffect { OrdersEffect.OpenOrderDetails(url) }
    }

    fun onLoadNextPage() = viewModelScope.launch {
        withStateSync { state ->
            val pageInfo = state.pageInfo
            // Null page info or a false hasNextPage makes this do nothing, so asking past the last
            // page loads nothing.
            if (pageInfo?.hasNextPage == true) {
                fetchOrders(pageInfo)
            }
        }
    }

    /**
     * Clears the error and sets the pull-to-refresh flag, then reloads from EMPTY; ResultReducer
     * sets pullToRefresh to false on success and on failure.
     */
    fun refresh(refreshTriggered: Boolean) = viewModelScope.launch {
        setState { copy(error = null, pullToRefresh = refreshTriggered) }
        fetchOrders(PageInfo.EMPTY)
    }

    /**
     * Uses the state's current page info, so after a failed next page the same cursor is requested
     * again; null page info fetches with a null cursor.
     */
    fun retry() = launchWithState { state ->
        setState(ClearErrorState)
        fetchOrders(state.pageInfo)
    }

    companion object {
        private const val ORDER_DETAILS_PATH = "/konto/oferty/transakcja/"
    }
}
