/*
 * A view holder that shows the offer_item_card layout for EmptyObserver list items. The nested
 * factory registers this holder class together with a creator that builds it for a given parent.
 */
package app.ui.viewholder

import pl.ixdavia.android.lokalnie.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.list.LayoutViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory

class OfferViewHolder(parent: ViewGroup, @LayoutRes layout: Int): LayoutViewHolder<ListItem>(parent, layout) {
    
    override fun bind(item: ListItem) {
        // The cast throws ClassCastException for any other item type; apart from the cast, no data
        // is bound to the view.
        item as EmptyObserver
    }
    
    class OfferViewHolderFactory :
        TypedListViewHolderFactory<EmptyObserver>(
            OfferViewHolder::class.java,
            OfferViewHolderCreator
        )
    
    private object OfferViewHolderCreator :
        Function2<LayoutInflater, ViewGroup, OfferViewHolder> {
        /**
         * The inflater argument is ignored; the holder gets the parent and the fixed card layout.
         */
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup): OfferViewHolder {
            return OfferViewHolder(parent, R.layout.offer_item_card)
        }
    }
}
