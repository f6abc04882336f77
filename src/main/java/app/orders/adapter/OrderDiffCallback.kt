/*
 * Treats two order rows as the same list item when their ids match, ignoring every other field.
 */
package app.orders.adapter

import orders.list.OrderListRow

object OrderDiffCallback : Function2<OrderListRow.Order, OrderListRow.Order, Boolean> {
    override fun invoke(
        oldItem: OrderListRow.Order,
        newItem: OrderListRow.Order
    ): Boolean {
        return oldItem.id == newItem.id
    }
}
