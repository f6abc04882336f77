/*
 * Immutable orders screen state: orders, loading and pull-to-refresh flags, error and paging info.
 */
package orders3

import app.core.error.AppError
import billing.PageInfo
import orders.Order

data class OrdersViewState(
  val orders: List<Order> = emptyList(),
  val progress: Boolean = false,
  val error: AppError? = null,
  val pullToRefresh: Boolean = false,
  val pageInfo: PageInfo? = null,
)
