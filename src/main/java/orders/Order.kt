/*
 * One order: its id, offset-aware timestamp, buyer name, transaction and payment statuses, and the
 * items it contains.
 */
package orders

import pl.ixdavia.android.lokalnie.orders.domain.model.OrderPaymentStatus
import pl.ixdavia.android.lokalnie.orders.domain.model.OrderTransactionStatus
import java.time.OffsetDateTime

data class Order(
  val id: String,
  val dateTime: OffsetDateTime,
  val buyerName: String,
  val transactionStatus: OrderTransactionStatus,
  val paymentStatus: OrderPaymentStatus,
  val items: List<OrderItemData>
)
