package header

import android.view.ViewGroup
import app.list.LayoutViewHolder
import app.list.TypedListViewHolderFactory
import pl.ixdavia.android.lokalnie.uimore.R

/**
 * Shows the title row of the More tab; the row carries no data.
 */
class DestinationRouterHolder(parent: ViewGroup) : LayoutViewHolder<DestinationRouter>(parent, R.layout.more_header) {

    override fun bind(item: DestinationRouter) = Unit

    class Factory : TypedListViewHolderFactory<DestinationRouter>(
        DestinationRouterHolder::class.java,
        { _, parent -> DestinationRouterHolder(parent) }
    )
}
