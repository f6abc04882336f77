/*
 * Binds a header entry as a text label that spans every column of a staggered grid.
 * FullSpanDelegate creates it through LinearRowInflater for HeaderItem entries.
 */
package app.listing.adapter

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.list.BindingViewHolder
import app.list.ListItem as ListEntry
import app.list.TypedListViewHolderFactory
import app.listing.items.ListItem
import layout.LayoutHolder

class FullSpanViewHolder(
    binding: LayoutHolder,
) : BindingViewHolder<LayoutHolder>(binding) {

    override fun bind(item: ListEntry) {
        item as ListItem.HeaderItem
        // This cast assumes a StaggeredGridLayoutManager, and params from any other layout manager
        // would throw here.
        val lp = itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        lp.isFullSpan = true

        binding.label.text = itemView.resources.getString(item.titleResId)
    }

    object FullSpanDelegate : TypedListViewHolderFactory<ListItem.HeaderItem>(FullSpanViewHolder::class.java, LinearRowInflater)
}
