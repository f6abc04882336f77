/*
 * Renders one order as a card with three parts: a summary line built from transaction status,
 * buyer name and date, a nested list of its items, and a payment status message coloured by its
 * kind. The nested adapter is created once per holder and is only refilled on bind.
 * OrderStatusFormatter supplies both the status text and the colour.
 */
package ordersummary

import pl.ixdavia.android.lokalnie.R
import databinding.ConversationActions
import orders.list.OrderListRow
import app.list.ItemBindingViewHolder as BindingViewHolder
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.list.setupRecyclerView

internal class OrderViewHolder(
    binding: ConversationActions,
    private val onClickOrder: (String) -> Unit,
) : BindingViewHolder<OrderListRow.Order, ConversationActions>(binding) {

    private val itemsAdapter: OrderItemsAdapter

    init {
        itemsAdapter = OrderItemsAdapter(
            listOf(
                OrderItemViewHolder.OrderItemDelegate
            )
        )
        binding.items.setupRecyclerView(itemsAdapter, 1)
    }

    override fun bind(item: OrderListRow.Order) {
        val resources = itemView.resources
        // The status text is resolved first and passed, with buyer name and dateTime, as the three
        // format arguments of the summary string, in that order.
        binding.summary.text = resources.getString(
            R.string.transaction_summary,
            OrderStatusFormatter.getTransactionStatusText(resources, item.transactionStatus),
            item.buyerName,
            item.dateTime
        )
        itemsAdapter.submitList(item.items)
        val paymentStatus = item.paymentStatus
        binding.status.text = paymentStatus.message
        binding.status.setTextColor(
            OrderStatusFormatter.getPaymentStatusColor(itemView.context, paymentStatus.kind)
        )
        // Reassigned on each bind, so a recycled holder reports the id of the order it currently
        // shows, not a previous one.
        binding.root.setOnClickListener { onClickOrder(item.id) }
    }

    inner class OrderItemsAdapter(
        items: List<TypedListViewHolderFactory<*>>,
    ) : TypedListAdapter(items)

    class OrderDelegate(
        private val onClickOrder: (String) -> Unit,
    ) : TypedListViewHolderFactory<OrderListRow.Order>(
        OrderViewHolder::class.java, { inflater, parent ->
            OrderViewHolder(
                ConversationActions.inflate(inflater, parent, false),
                onClickOrder
            )
        }
    )
}
