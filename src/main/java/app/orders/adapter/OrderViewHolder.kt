/*
 * Renders one order row in a list. bind casts the ListItem to an order, builds the status line,
 * fills the date and payment text, feeds the order's items into a nested adapter, and makes the
 * click area report the order id. The nested adapter is created per holder and attached to
 * binding.items in init, so it exists before the first bind. OrderDelegate registers this holder
 * type with a creator that carries the click callback and with the id-based diff callback.
 */
package app.orders.adapter

import pl.ixdavia.android.lokalnie.R
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.list.setupRecyclerView
import ordersummary.OrderItemViewHolder
import ordersummary.OrderStatusFormatter
import app.ui.binding2.OrderBinding
import app.ui.text.appendSpanned
import orders.list.OrderListRow
import pl.ixdavia.android.lokalnie.orders.domain.model.OrderPaymentStatus
import pl.ixdavia.android.lokalnie.orders.presentation.OrderIdCallback

class OrderViewHolder(
    binding: OrderBinding,
    val onClickOrder: (String) -> Unit
) : BindingViewHolder<OrderBinding>(
    binding
) {
    /**
     * Nested adapter for this order's line items, and each bind replaces its contents through
     * submitList.
     */
    val itemsAdapter = PaymentItemsAdapter(
        listOf(OrderItemViewHolder.OrderItemDelegate)
    )

    init {
        // Attaches the nested adapter once, when the holder is built, rather than on every bind.
        with(
            binding.items
        ) { setupRecyclerView(itemsAdapter, 1) }
    }

    override fun bind(item: ListItem) {
        // The cast throws ClassCastException if this holder is ever given any other row type.
        val order = item as OrderListRow.Order
        with(binding as OrderBinding) {
            val resources = itemView.resources
            val statusText: String =
                OrderStatusFormatter.getTransactionStatusText(
                    resources,
                    order.transactionStatus
                )
            // Canceled payments get a colored status span followed by a separate uncolored buyer
            // phrase, and every other kind gets one formatted string that combines the status text
            // and the buyer name.
            orderStatusText.setText(
                if (order.paymentStatus.kind === OrderPaymentStatus.PaymentStatusKind.CANCELED) {
                    val builder = SpannableStringBuilder()
                    builder.appendSpanned(
                        statusText,
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                itemView.context,
                                when (order.paymentStatus.kind) {
                                    OrderPaymentStatus.PaymentStatusKind.PENDING -> R.color.checkout_order_payment_pending
                                    OrderPaymentStatus.PaymentStatusKind.FINISHED -> R.color.checkout_order_payment_finished
                                    OrderPaymentStatus.PaymentStatusKind.CANCELED -> R.color.checkout_order_payment_canceled
                                }
                            )
                        )
                    )
                    // A space keeps the colored status apart from the buyer phrase, and the buyer
                    // phrase gets no span.
                    builder.append(" ").append(itemView.resources.getString(R.string.order_by_author, order.buyerName))
                } else itemView.resources.getString(R.string.order_status_details,
                    statusText, order.buyerName
                )
            )
            dateText.text = order.dateTime
            itemsAdapter.submitList(order.items)
            paymentText.text = order.paymentStatus.message
            // The payment text color comes from the payment kind through OrderStatusFormatter, not
            // from the status text.
            paymentText.setTextColor(
                OrderStatusFormatter.getPaymentStatusColor(
                    itemView.context,
                    order.paymentStatus.kind
                )
            )
            // The listener is replaced on every bind, so a recycled holder reports only the id of
            // the order it shows now.
            clickArea.setOnClickListener { onClickOrder(order.id) }
        }
    }

    inner class PaymentItemsAdapter(
        list: List<TypedListViewHolderFactory<*>>
    ) : TypedListAdapter(
        list
    )

    /**
     * Pairs this holder class with a creator carrying the click callback and with the id-only diff
     * callback.
     */
    class OrderDelegate(
        onClickOrder: OrderIdCallback
    ) : TypedListViewHolderFactory<OrderListRow.Order>(
        OrderViewHolder::class.java,
        OrderViewHolderCreator(
            onClickOrder
        ),
        OrderDiffCallback
    ) {
        var onClickOrder: ((String) -> Unit)? = null
            get() {
                return field
            }
            set(onClickOrder) {
                field = onClickOrder
            }
    }
}
