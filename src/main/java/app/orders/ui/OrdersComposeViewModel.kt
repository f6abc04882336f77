/*
 * Loads order pages into a Redux-style view state and turns load failures into an error entry in
 * that state. On creation it starts three coroutines in viewModelScope: one copies the progress
 * counter into state.progress, one loads the first page, and one collects the selling-cancelled
 * tracking flow. Every load result, success or failure, clears pullToRefresh, so isRefreshing
 * falls back to false either way.
 */
package app.orders.ui

import androidx.lifecycle.viewModelScope
import app.core.error.AppError
import app.core.result.Either
import app.flow.invokeAsFlow
import app.lazy.share
import app.orders.OrderListMapper
import app.progress.ProgressStateCounter
import app.url.URLUtils
import app.usecase.SellingTrackingUseCase
import billing.PageInfo
import billing.SellingTrackingEvent
import environment.GetEnvironmentTypeWorker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import orders.presentation.OrderNavigationEvent
import orders.presentation.OrdersComposeViewState
import orders2.OrdersPageLoader
import brironor.ReduxViewModel

public class OrdersComposeViewModel(
  private val ordersRepository: OrdersPageLoader,
  private val orderListMapper: OrderListMapper,
  private val apiEnvironmentProvider: GetEnvironmentTypeWorker,
  sellingTracker: SellingTrackingUseCase
) : ReduxViewModel<OrdersComposeViewState, OrderNavigationEvent>(OrdersComposeViewState()) {
  private val requestTracker = ProgressStateCounter()

  /**
   * Derived from state on each collection, it emits the flag once for every state emission, not
   * only when the flag changes.
   */
  val isRefreshing: Flow<Boolean>
    get() = state.map { it.pullToRefresh }

  init {
    viewModelScope.launch {
      // Mirrors the progress counter into state.progress, so it tracks every request passed
      // through share(requestTracker).
      requestTracker.flow().collectAndSetState { refreshing ->
        copy(
          progress = refreshing
        )
      }
    }
    viewModelScope.launch {
      // Starts with no PageInfo, so Params receives a null cursor.
      refreshOrders(null)
    }
    viewModelScope.launch {
      sellingTracker.invokeAsFlow(SellingTrackingEvent.SellingCancelled).collect()
    }
  }

  /**
   * Joins the environment's web URL, a fixed path and the id; it suspends because the environment
   * lookup is a suspend call.
   */
  private suspend fun buildTransactionUrl(transactionId: String): String {
    return URLUtils.buildUrl(
      apiEnvironmentProvider.doWork(Unit).webUrl, "/konto/oferty/transakcja/", transactionId
    )
  }

  private suspend fun refreshOrders(pageInfo: PageInfo?) {
    ordersRepository(OrdersPageLoader.Params(pageInfo?.nextPageCursor))
      .share(requestTracker)
      .collectAndSetState { either ->
        when (either) {
          is Either.Right -> {
            // This pageInfo comes from the response and shadows the parameter, so hasPreviousPage
            // below describes the page just loaded.
            val (orders, pageInfo) = either.value
            copy(
              pullToRefresh = false,
              error = null,
              orders = if (pageInfo.hasPreviousPage) {
                // The new page goes after: loaded [c, d] with existing [a, b] gives [a, b, c,
                // d].
                this.orders + orders
              } else {
                // A page with no previous page replaces the list, so loading from the start again
                // drops earlier entries instead of duplicating them.
                orders
              },
              pageInfo = pageInfo,
            )
          }
          is Either.Left -> {
            // A failure keeps the current orders: the mapper receives them, and the copy below
            // leaves orders and pageInfo untouched, so a failed load does not clear the list.
            val newState = when (either.value) {
              is AppError.NoNetworkError -> {
                orderListMapper.noNetworkError(
                  orders = this.orders
                )
              }
              else -> {
                orderListMapper.genericError(
                  orders = this.orders
                )
              }
            }
            copy(
              pullToRefresh = false,
              error = newState,
            )
          }
        }
      }
  }
}
