/*
 * Sends a click to one of five view-holder callbacks, selected by the integer kind given at
 * construction. Owner and item are cast to that kind's expected types, so a mismatched pair throws
 * ClassCastException when clicked.
 */
package app.listing.adapter

import android.view.View
import app.events.serialization.SelectedChipsViewHolder
import app.form.Parameter
import app.list.BindingViewHolder
import app.pages.ParameterItem
import app.categories3.CategoriesEvent
import app.listing.ui.SelectViewHolder
import app.offerimages.ImageViewHolder
import category.adapter.PopCategoryViewHolder
import gallery.model.GalleryItem
import listing.data.ListingItemData

class OfferClickListener(val owner: BindingViewHolder, val item: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Kinds 0 to 3 match exactly; any other value reaches the select branch, which passes on
        // only the item's id.
        when (kind) {
            0 -> {
                    (owner as OfferViewHolder)
                        .onListingItemData((item as ListingItemData))
            }
            1 -> {
                (owner as SelectedChipsViewHolder).onRemove((item as Parameter.Options.ChoiceItem))
            }
            2 -> {
                (owner as ImageViewHolder).itemSelected((item as GalleryItem.PhotoItem).photo)
            }
            3 -> {
                (owner as PopCategoryViewHolder)
                    .onPopCategoryClick((item as CategoriesEvent.PopCategory).category)
            }
            else -> {
                (owner as SelectViewHolder).onClick((item as ParameterItem.SelectableItem).id)
            }
        }
    }
}
