/*
 * Clears the error, then reloads orders from the page info already held in the state.
 */
package app.orders.ui

import orders.presentation.OrdersComposeViewState

internal suspend fun OrdersComposeViewModel.retry(state: OrdersComposeViewState) {
  setState { copy(error = null) }
  refreshOrders(pageInfo = state.pageInfo)
}
