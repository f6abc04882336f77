/*
 * Immutable data for an order fragment. It holds an id of any JSON type, an OffsetDateTime, the
 * buyer name, a transaction status, a payment status with a message, and a list of items.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment
import java.time.OffsetDateTime
import pl.ixdavia.android.lokalnie.data.networking.model.type.PaymentStatusKind
import pl.ixdavia.android.lokalnie.data.networking.model.type.TransactionStatus

data class Order (
    val id: Any,
    val dateTime: OffsetDateTime,
    val buyerName: String,
    val transactionStatus: TransactionStatus,
    val paymentStatus: PaymentStatus,
    val items: List<Item>,
) : Fragment.Data {

    data class PaymentStatus(
        val kind: PaymentStatusKind,
        val message: String,
    )

    /**
     * Pairs each item's __typename with the OrderItem parsed from the same JSON object.
     */
    data class Item(
        val __typename: String,
        val orderItem: OrderItem
    )
}
