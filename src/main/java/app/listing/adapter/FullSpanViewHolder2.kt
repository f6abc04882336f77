/*
 * Holds spacer rows in a staggered grid and makes each one stretch across every span when bound.
 */
package app.listing.adapter

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.listing.items.ListItem.SpacerItem
import ui.binding2.SwitchableViewBinding as LayoutBinding

class FullSpanViewHolder2(inflater: LayoutBinding) :
    BindingViewHolder<LayoutBinding>(inflater) {

    object FullSpanDelegate : TypedListViewHolderFactory<SpacerItem>(
        FullSpanViewHolder2::class.java,
        FrameRowInflater
    )

    override fun bind(item: ListItem) {
        item as SpacerItem
        /**
         * The cast assumes a StaggeredGridLayoutManager lays out the list; under another layout
         * manager it throws ClassCastException.
         */
        val marginLayoutParams = itemView.layoutParams
        (marginLayoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
    }
}
