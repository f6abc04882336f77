/*
 * Holds an empty listing item that stretches across every column of a staggered grid;
 * FullSpanDelegate ties the EmptyItem type to this holder and to FullSpanItemFactory.
 */
package listing.banner2

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.listing.search.ListingItem
import app.viewbinding.SingleViewBinding

class FullSpanViewHolder(binding: SingleViewBinding) : BindingViewHolder<SingleViewBinding>(binding) {

  override fun bind(item: ListItem) {
    // The cast throws if any item other than EmptyItem is bound here.
    item as ListingItem.EmptyItem

    // This cast requires the RecyclerView to use a StaggeredGridLayoutManager.
    val params = itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
    params.isFullSpan = true
  }

  object FullSpanDelegate : TypedListViewHolderFactory<ListingItem.EmptyItem>(FullSpanViewHolder::class.java, FullSpanItemFactory)
}
