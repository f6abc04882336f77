/*
 * A list of orders returned together with a PageInfo value.
 */
package orders

import billing.PageInfo

data class OrdersData(
    val orders: List<Order>,
    val pageInfo: PageInfo
)
