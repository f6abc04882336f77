/*
 * Shows FooterItem as an empty list_footer spacer row; FooterDelegate builds the holder for each
 * parent ViewGroup.
 */
package footer

import android.view.ViewGroup
import app.list.LayoutViewHolder
import app.list.TypedListViewHolderFactory
import pl.ixdavia.android.lokalnie.R

/**
 * Shows a FooterItem: an empty spacer row (layout list_footer).
 */
class FooterViewHolder(parent: ViewGroup) : LayoutViewHolder<FooterItem>(parent, R.layout.list_footer) {
    /**
     * Nothing to bind, since FooterItem is an object with no data.
     */
    override fun bind(item: FooterItem) = Unit

    class FooterDelegate : TypedListViewHolderFactory<FooterItem>(
        FooterViewHolder::class.java,
        { _, parent -> FooterViewHolder(parent) },
    )
}
