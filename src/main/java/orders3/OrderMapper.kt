/*
 * Converts a domain order into a list row, copying its fields, formatting its date-time in the
 * device's default time zone, and wrapping each item.
 */
package orders3

import orders.Order
import orders.list.OrderListRow
import orders.list.OrderSingleItem
import java.time.ZoneId
import java.time.format.DateTimeFormatter

fun Order.toDetails() = OrderListRow.Order(
    id = id,
    dateTime = dateTime.atZoneSameInstant(ZoneId.systemDefault())
        .format(DateTimeFormatter.ofPattern("dd MMM. yyyy, HH:mm")),
    transactionStatus = transactionStatus,
    paymentStatus = paymentStatus,
    buyerName = buyerName,
    items = items.map { OrderSingleItem(it) }
)
