package selling.items2

import androidx.viewbinding.ViewBinding
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import orders.list.SummaryListItem

/**
 * The selling tab's spacer row (SummaryListItem.Spacer): an empty layout that only takes room.
 */
internal class RootViewHolder(binding: ViewBinding) : BindingViewHolder<ViewBinding>(binding) {

    override fun bind(item: ListItem) = Unit

    object Factory : TypedListViewHolderFactory<SummaryListItem.Spacer>(RootViewHolder::class.java, RootViewInflater)
}
