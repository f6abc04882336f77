/*
 * Closed set of row kinds for the orders list: a loading placeholder, an empty placeholder, and an
 * order row with id, date text, statuses, buyer name and items.
 */
package orders.presentation

import orders.list.OrderSingleItem
import pl.ixdavia.android.lokalnie.orders.domain.model.OrderPaymentStatus
import pl.ixdavia.android.lokalnie.orders.domain.model.OrderTransactionStatus

sealed class OrderListItem {
    object LoadingItem : OrderListItem()
    object EmptyItem : OrderListItem()
    data class Order(
        val id: String,
        val dateTime: String,
        val transactionStatus: OrderTransactionStatus,
        val paymentStatus: OrderPaymentStatus,
        val buyerName: String,
        val items: List<OrderSingleItem>
    ) : OrderListItem()
}
