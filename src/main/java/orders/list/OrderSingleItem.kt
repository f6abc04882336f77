/*
 * Wraps one OrderItemData so it can be shown as a list row.
 */
package orders.list

import app.list.ListItem
import orders.OrderItemData

data class OrderSingleItem(val data: OrderItemData) : ListItem
