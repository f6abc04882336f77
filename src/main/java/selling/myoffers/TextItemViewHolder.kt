/*
 * Binds a name-and-value item into a two-label row, with the name as the title and the value as
 * the subtitle; the nested factory inflates the row and compares items by equality.
 */
package selling.myoffers

import alloffers.toolbar.OfferViewAction.Offer.OfferDetailItem.NameAndValueItem as NameAndValueDetailItem
import androidx.viewbinding.ViewBinding
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.ui.binding2.TwoLabelRowBinding

class TextItemViewHolder(binding: ViewBinding) : BindingViewHolder<ViewBinding>(binding) {

    override fun bind(item: ListItem) {
        // Both casts throw ClassCastException if an item or binding of another type reaches this
        // holder.
        val itemData = item as NameAndValueDetailItem
        val itemBinding = binding as TwoLabelRowBinding
        val viewData = itemData.nameAndValue
        itemBinding.title.text = viewData.name
        itemBinding.subtitle.text = viewData.value
    }

    /**
     * Items count as unchanged when the data items are equal, so only changed items are rebound.
     */
    class TextItemAdapterDelegate : TypedListViewHolderFactory<NameAndValueDetailItem>(
        TextItemViewHolder::class.java,
        { inflater, parent ->
            TextItemViewHolder(TwoLabelRowBinding.inflate(inflater, parent, false))
        },
        { oldItem, newItem -> oldItem == newItem }
    )
}
