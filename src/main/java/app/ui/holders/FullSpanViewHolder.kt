/*
 * View holder for listing items that stretches its row across every column of a staggered grid;
 * its delegate pairs ListingItem with ItemViewHolderFactory.
 */
package app.ui.holders

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import app.following.listing.ListingItem
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory

class FullSpanViewHolder(binding: ViewBinding) : BindingViewHolder<ViewBinding>(binding) {

	override fun bind(item: ListItem) {
		item as ListingItem

		// This cast only succeeds when the RecyclerView uses a StaggeredGridLayoutManager.
		val params = itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
		params.isFullSpan = true
	}

	object FullSpanDelegate :
		TypedListViewHolderFactory<ListingItem>(FullSpanViewHolder::class.java, ItemViewHolderFactory)
}
