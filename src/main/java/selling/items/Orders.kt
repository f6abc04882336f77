/*
 * Groups a list of Order values as a single SellingItem entry.
 */
package selling.items

import orders.Order

data class Orders(val items: List<Order>) : SellingItem
