/*
 * A list row with no data of its own. bind leaves it untouched, and Factory links each
 * ReloadAction item to it, inflating orders_loading_row.
 */
package offers.adapters

import android.view.View
import androidx.viewbinding.ViewBinding
import alloffers.toolbar.OfferViewAction
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory

/**
 * The row under my offers while the next page loads (OfferViewAction.ReloadAction).
 */
class LoadingViewHolder(binding: ViewBinding) : BindingViewHolder<ViewBinding>(binding) {

    override fun bind(item: ListItem) = Unit

    object Factory : TypedListViewHolderFactory<OfferViewAction.ReloadAction>(
        LoadingViewHolder::class.java,
        { inflater, parent ->
            val view: View = inflater.inflate(pl.ixdavia.android.lokalnie.R.layout.orders_loading_row, parent, false)
            /**
             * The lambda makes the inflated view the binding's root, so this layout needs no
             * binding class.
             */
            LoadingViewHolder(ViewBinding { view })
        },
    )
}
