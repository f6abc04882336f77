/*
 * Shows a text item with an optional image in an icon-and-label row: the nested factory inflates
 * the row binding and builds the holder, and bind casts both the item and the binding before
 * filling the icon and the label.
 */
package selling.myoffers

import alloffers.toolbar.OfferViewAction.Offer.OfferDetailItem.TextAndOptionalImageItem as TextAndOptionalImageDetailItem
import android.view.View
import androidx.viewbinding.ViewBinding
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.ui.binding2.IconTextRowBinding
import coil.load

class ImageItemViewHolder(binding: ViewBinding) : BindingViewHolder<ViewBinding>(binding) {

    override fun bind(item: ListItem) {
        // Both casts throw ClassCastException if an item or binding of another type reaches this
        // holder.
        val itemData = item as TextAndOptionalImageDetailItem
        val itemBinding = binding as IconTextRowBinding
        val viewData = itemData.textAndOptionalImage
        // Without a photo the icon is set to GONE, so a recycled row never shows the previous
        // item's image.
        viewData.photo?.let { itemImage ->
            itemBinding.icon.apply {
                load(itemImage)
                visibility = View.VISIBLE
            }
        } ?: let {
            itemBinding.icon.visibility = View.GONE
        }
        itemBinding.label.text = viewData.text
    }

    class ImageItemAdapterDelegate : TypedListViewHolderFactory<TextAndOptionalImageDetailItem>(
        ImageItemViewHolder::class.java,
        { inflater, parent ->
            ImageItemViewHolder(IconTextRowBinding.inflate(inflater, parent, false))
        },
        { oldItem, newItem -> oldItem == newItem }
    )
}
