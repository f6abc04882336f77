/*
 * Immutable state for the orders screen: the loaded orders, progress and pull-to-refresh flags, an
 * optional error and paging info.
 */
package orders.presentation

import app.core.error.AppError
import billing.PageInfo
import orders.Order

data class OrdersComposeViewState(
    val orders: List<Order> = emptyList(),
    val progress: Boolean = false,
    val error: AppError? = null,
    val pullToRefresh: Boolean = false,
    val pageInfo: PageInfo? = null
) {
    companion object {
        /**
         * Equal to OrdersComposeViewState() with all defaults, spelled out.
         */
        val EMPTY = OrdersComposeViewState(emptyList(), false, null, false, null)
    }
}
