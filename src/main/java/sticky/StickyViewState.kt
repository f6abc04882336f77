package sticky

import androidx.recyclerview.widget.RecyclerView

/**
 * Gives the sticky header helper a view holder for an adapter position: a new holder of the
 * position's view type, bound to the item there.
 */
class StickyViewState(val recyclerView: RecyclerView) {
    private var holder: RecyclerView.ViewHolder? = null

    @Suppress("UNCHECKED_CAST")
    fun viewHolderFor(position: Int): RecyclerView.ViewHolder? {
        val adapter = recyclerView.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return null
        if (position < 0 || position >= adapter.itemCount) return null
        val viewType = adapter.getItemViewType(position)
        val current = holder
        // The holder is kept while the view type stays the same, and bound again each time.
        val viewHolder = if (current != null && current.itemViewType == viewType) current
            else adapter.createViewHolder(recyclerView, viewType).also { holder = it }
        adapter.bindViewHolder(viewHolder, position)
        return viewHolder
    }
}
