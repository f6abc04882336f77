/*
 * Clears the error, records whether the refresh was forced, then loads from the first page and
 * reduces the results into the state.
 */
package app.orders.ui

import orders2.OrdersPageLoader

internal suspend fun OrdersComposeViewModel.refresh(forceRefresh: Boolean) {
  setState { copy(error = null, pullToRefresh = forceRefresh) }
  ordersRepository
    .asFlow(OrdersPageLoader.Params(null))
    .share(progressCounter)
    .collectState(OrdersResultReducer(this))
}
