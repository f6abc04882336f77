/*
 * A fixed footer row. Delegate maps each OrderListRow.LoadMore item to this holder over
 * orders_load_more_row, and bind has nothing to set.
 */
package orderdelegates

import android.view.View
import androidx.viewbinding.ViewBinding
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import orders.list.OrderListRow

/**
 * The footer of the orders screen while its next page loads (OrderListRow.LoadMore).
 */
class OrderLoadMoreViewHolder(binding: ViewBinding) : BindingViewHolder<ViewBinding>(binding) {

    override fun bind(item: ListItem) = Unit

    object Delegate : TypedListViewHolderFactory<OrderListRow.LoadMore>(
        OrderLoadMoreViewHolder::class.java,
        { inflater, parent ->
            val view: View = inflater.inflate(pl.ixdavia.android.lokalnie.R.layout.orders_load_more_row, parent, false)
            /**
             * The view is inflated unattached because the RecyclerView adds row views itself. The
             * lambda exposes the view as the binding root.
             */
            OrderLoadMoreViewHolder(ViewBinding { view })
        },
    )
}
