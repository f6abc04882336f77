/*
 * Calls refreshOrders with the state's page info only when that info exists and reports another
 * page.
 */
package app.orders.ui

import orders.presentation.OrdersComposeViewState

internal suspend fun OrdersComposeViewModel.loadNextPage(state: OrdersComposeViewState) {
  val pageInfo = state.pageInfo
  if (pageInfo != null && pageInfo.hasNextPage) {
    refreshOrders(pageInfo = pageInfo)
  }
}
