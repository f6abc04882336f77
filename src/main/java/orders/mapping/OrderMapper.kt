/*
 * Converts a GraphQL order into the domain Order, translating its enum statuses and mapping each
 * line item to OrderItemData. Unrecognised enum values make the conversion throw instead of
 * returning a partial order.
 */
package orders.mapping

import app.graphql.adapters3.Order as AdapterOrder
import orders.Order
import orders.OrderItemData
import pl.ixdavia.android.lokalnie.data.networking.model.type.PaymentStatusKind
import pl.ixdavia.android.lokalnie.data.networking.model.type.TransactionStatus
import pl.ixdavia.android.lokalnie.orders.domain.model.OrderPaymentStatus
import pl.ixdavia.android.lokalnie.orders.domain.model.OrderTransactionStatus
import price.fromCents

object OrderMapper {

    /**
     * The id is turned into a String. Each item's priceCents goes through fromCents, and the
     * item's main photo thumbnail URL becomes its image.
     */
    fun toOrder(order: AdapterOrder) = Order(
        id = order.id.toString(),
        dateTime = order.dateTime,
        buyerName = order.buyerName,
        transactionStatus = when (order.transactionStatus) {
            TransactionStatus.BOUGHT -> OrderTransactionStatus.BOUGHT
            TransactionStatus.CANCELED -> OrderTransactionStatus.CANCELED
            TransactionStatus.WON_AT_AUCTION -> OrderTransactionStatus.WON_AT_AUCTION
            // UNKNOWN__ marks a server value this client's enum lacks; the raw value goes into the
            // IllegalArgumentException so a caller can see what arrived.
            TransactionStatus.UNKNOWN__ -> throw IllegalArgumentException("Unknown transaction status: ${order.transactionStatus.rawValue}")
        },
        paymentStatus = OrderPaymentStatus(
            message = order.paymentStatus.message,
            kind = when (order.paymentStatus.kind) {
                PaymentStatusKind.PENDING -> OrderPaymentStatus.PaymentStatusKind.PENDING
                PaymentStatusKind.FINISHED -> OrderPaymentStatus.PaymentStatusKind.FINISHED
                PaymentStatusKind.CANCELED -> OrderPaymentStatus.PaymentStatusKind.CANCELED
                // The payment kind is handled the same way as the transaction status, and its
                // message is copied over unchanged.
                PaymentStatusKind.UNKNOWN__ -> throw IllegalArgumentException(
                    "Unknown payment status kind: ${order.paymentStatus.kind.rawValue}"
                )
            }
        ),
        items = order.items.map { item ->
            OrderItemData(
                title = item.orderItem.title,
                price = item.orderItem.priceCents.fromCents(),
                quantity = item.orderItem.quantity,
                imageUrl = item.orderItem.mainPhoto.thumbnailUrl,
            )
        }
    )
}
