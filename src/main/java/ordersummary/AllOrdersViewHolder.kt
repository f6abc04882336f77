/*
 * Renders a single button row labelled with the see-all-orders string and forwards its taps to a
 * callback. The nested delegate lets a typed list adapter inflate this holder for
 * OrderListRow.Failure rows.
 */
package ordersummary

import pl.ixdavia.android.lokalnie.R
import app.ui.binding2.ButtonPairBinding
import orders.list.OrderListRow
import app.list.ItemBindingViewHolder as BindingViewHolder
import app.list.TypedListViewHolderFactory

internal class AllOrdersViewHolder(
    binding: ButtonPairBinding,
    private val onClickAllOrders: () -> Unit,
) : BindingViewHolder<OrderListRow.Failure, ButtonPairBinding>(binding) {

    /**
     * The item's contents are not read. Every bind resets the same label and listener.
     */
    override fun bind(item: OrderListRow.Failure) {
        binding.secondButton.text = itemView.resources.getString(R.string.see_all_orders)
        binding.secondButton.setOnClickListener { onClickAllOrders() }
    }

    class AllOrdersDelegate(
        private val onClickAllOrders: () -> Unit,
    ) : TypedListViewHolderFactory<OrderListRow.Failure>(
        AllOrdersViewHolder::class.java, { inflater, parent ->
            AllOrdersViewHolder(ButtonPairBinding.inflate(inflater, parent, false), onClickAllOrders)
        }
    )
}
