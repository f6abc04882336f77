/*
 * Converts a clicked order id to a transaction URL and emits it as an OpenOrderDetails effect.
 */
package app.orders.ui

import orders.presentation.OrderNavigationEvent

internal suspend fun OrdersComposeViewModel.onClickOrder(id: String) {
  val url = id.buildTransactionUrl()
  setEffect { OrderNavigationEvent.OpenOrderDetails(url) }
}
