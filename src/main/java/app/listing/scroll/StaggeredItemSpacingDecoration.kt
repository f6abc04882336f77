/*
 * Sets horizontal insets for the items of a TypedListAdapter in a staggered grid. Each Pair is
 * read as left then right, and top and bottom are left unchanged. The parent's adapter must be a
 * TypedListAdapter, or the cast throws.
 */
package app.listing.scroll

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.list.TypedListAdapter
import app.listing.items.ListItem

class StaggeredItemSpacingDecoration(
    private val fullSpanInsets: Pair<Int, Int>,
    private val spanInsets: Pair<Int, Int>
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val holder = parent.adapter as TypedListAdapter
        val adapterPosition = parent.getChildViewHolder(view)?.absoluteAdapterPosition ?: -1
        // Returning here, or on the line below, leaves outRect as passed in and skips super.
        if (adapterPosition == -1) return

        val item = (holder.currentList).getOrNull(adapterPosition) ?: return
        if (view.layoutParams is StaggeredGridLayoutManager.LayoutParams && item is ListItem) {
            // The test is spanIndex == 0, so every item in the first span gets fullSpanInsets and
            // items in other spans get spanInsets.
            val insets = if ((view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex == 0) {
                fullSpanInsets
            } else {
                spanInsets
            }
            outRect.left = insets.first
            outRect.right = insets.second
        } else {
            // Children without staggered-grid layout params, or whose item is not a ListItem, get
            // the default offsets.
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
