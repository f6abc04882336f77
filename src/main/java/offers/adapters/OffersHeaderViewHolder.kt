package offers.adapters

import android.view.View
import androidx.viewbinding.ViewBinding
import alloffers.toolbar.OfferViewAction
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory

/**
 * A placeholder row at the top of my offers while the first page loads (OfferViewAction.EmptyAction).
 */
class OffersHeaderViewHolder(binding: ViewBinding) : BindingViewHolder<ViewBinding>(binding) {

    override fun bind(item: ListItem) = Unit

    object Factory : TypedListViewHolderFactory<OfferViewAction.EmptyAction>(
        OffersHeaderViewHolder::class.java,
        { inflater, parent ->
            val view: View = inflater.inflate(pl.ixdavia.android.lokalnie.R.layout.orders_loading_row, parent, false)
            OffersHeaderViewHolder(ViewBinding { view })
        },
    )
}
