/*
 * Shows an order group as a card that holds its own nested list. Each holder builds one adapter in
 * init that knows three row kinds: orders, dividers and the see-all-orders button. The click
 * callbacks are wired into those row kinds there. Bind then only submits the group's rows to that
 * adapter, so the inner list and its adapter are reused when the card is recycled.
 */
package ordersummary

import app.ui.binding2.CardRecyclerBinding
import orders.list.SummaryListItem
import pl.ixdavia.android.lokalnie.core.presentation.recyclerview.DividerItemViewHolder
import app.list.ItemBindingViewHolder as BindingViewHolder
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.list.setupRecyclerView

internal class OrderGroupViewHolder(
    binding: CardRecyclerBinding,
    private val onClickOrder: (String) -> Unit,
    private val onClickAllOrders: () -> Unit,
) : BindingViewHolder<SummaryListItem.OrderGroupItem, CardRecyclerBinding>(binding) {

    private val itemsAdapter: OrderGroupItemsAdapter

    init {
        // Built once per holder, not per bind, so the factories and callbacks captured here stay
        // fixed for the holder's lifetime.
        itemsAdapter = OrderGroupItemsAdapter(
            listOf(
                OrderViewHolder.OrderDelegate(onClickOrder),
                DividerItemViewHolder.Factory(
                    DividerItemViewHolder.Factory.Type.DEFAULT,
                    // Same dimension resource on both horizontal sides of the divider
                    DividerItemViewHolder.MarginLayoutParams(marginStart = 2131165419, marginEnd = 2131165419),
                ),
                AllOrdersViewHolder.AllOrdersDelegate(onClickAllOrders),
            )
        )
        binding.items.setupRecyclerView(itemsAdapter, 1)
    }

    override fun bind(item: SummaryListItem.OrderGroupItem) {
        itemsAdapter.submitList(item.items)
    }

    inner class OrderGroupItemsAdapter(
        items: List<TypedListViewHolderFactory<*>>,
    ) : TypedListAdapter(items)

    /**
     * Passes both callbacks to every holder it creates, so each card in the outer list reports to
     * the same order and see-all handlers.
     */
    class OrderGroupDelegate(
        private val onClickOrderItem: (String) -> Unit,
        private val onClickAllOrders: () -> Unit,
    ) : TypedListViewHolderFactory<SummaryListItem.OrderGroupItem>(
        OrderGroupViewHolder::class.java, { inflater, parent ->
            OrderGroupViewHolder(
                CardRecyclerBinding.inflate(inflater, parent, false),
                onClickOrderItem,
                onClickAllOrders,
            )
        }
    )
}
