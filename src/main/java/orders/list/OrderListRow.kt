/*
 * Rows of the orders list: one Order row per order with its items, or a singleton marking failure,
 * empty, loading or loading more.
 */
package orders.list

import app.list.ListItem
import pl.ixdavia.android.lokalnie.orders.domain.model.OrderPaymentStatus
import pl.ixdavia.android.lokalnie.orders.domain.model.OrderTransactionStatus

sealed class OrderListRow : ListItem {
    object Failure : OrderListRow()

    object Empty : OrderListRow()

    /**
     * dateTime may be null; items are list rows themselves, each wrapping one OrderItemData.
     */
    data class Order(
        val id: String,
        val dateTime: String?,
        val transactionStatus: OrderTransactionStatus,
        val paymentStatus: OrderPaymentStatus,
        val buyerName: String,
        val items: List<OrderSingleItem>
    ) : OrderListRow()

    object Loading : OrderListRow()

    /** The footer row while the next page loads (the orders screen). */
    object LoadMore : OrderListRow()
}
