/*
 * Delegate pairs each OrderListRow.Loading item with this holder and inflates orders_loading_row,
 * the layout the my-offers loading rows also use. bind does nothing, so every Loading item looks
 * the same.
 */
package orderdelegates

import android.view.View
import androidx.viewbinding.ViewBinding
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import orders.list.OrderListRow

/**
 * A placeholder order row while the first page of the orders screen loads (OrderListRow.Loading).
 */
class OrderLoadingViewHolder(binding: ViewBinding) : BindingViewHolder<ViewBinding>(binding) {

    override fun bind(item: ListItem) = Unit

    object Delegate : TypedListViewHolderFactory<OrderListRow.Loading>(
        OrderLoadingViewHolder::class.java,
        { inflater, parent ->
            val view: View = inflater.inflate(pl.ixdavia.android.lokalnie.R.layout.orders_loading_row, parent, false)
            /**
             * ViewBinding { view } returns the plain inflated view from getRoot().
             */
            OrderLoadingViewHolder(ViewBinding { view })
        },
    )
}
