/*
 * Dispatches a click to one of six view-holder callbacks, chosen by the integer kind set at
 * construction. Owner and item data are cast unchecked to the types that kind expects, so a wrong
 * pairing fails with ClassCastException only when clicked.
 */
package app.listing.adapter

import android.view.View
import app.events.serialization.MultiCheckViewHolder
import app.extended.parameters.ParameterSelection
import app.filters.adapter.RadiusItemViewHolder
import app.filters.listing.FilterItem
import app.list.BindingViewHolder
import app.listing.items.ListItem
import app.photo.edit.PhotoActionData
import app.photo.edit.PhotoItem
import app.upload.ui.ProgressViewHolder
import category.adapter.CategoryHeaderViewHolder
import listing.model.ConditionsData
import listing.ui.ConditionsViewHolder
import pl.ixdavia.android.lokalnie.categories.domain.model.Category

class ItemClickListener(val owner: BindingViewHolder<*>, val itemData: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Kinds 0 to 4 are matched exactly; every other value, negatives included, falls through
        // to the category-header branch.
        when (kind) {
            0 -> {
                val holder = owner as OfferViewHolder
                val item = itemData as ListItem.OfferItem
                // The follow callback is nullable; when it is null the click does nothing.
                holder.onFollowClick?.invoke(item.data)
            }
            1 -> {
                (owner as MultiCheckViewHolder).onOptionClick((itemData as ParameterSelection.MultiCheck.Option).value)
            }
            2 -> {
                val holder = owner as ProgressViewHolder
                val item = itemData as PhotoItem
                // Prefers the remote URL, falls back to the local one, and throws
                // IllegalStateException when the photo has neither.
                val url = item.remoteUrl ?: item.localUrl ?: throw IllegalStateException("Unknown photo url")
                holder.onPhotoClick(PhotoActionData(item.id, url, item.isCover, item.isEditable, item.state))
            }
            3 -> {
                (owner as RadiusItemViewHolder).onClickRadius((itemData as FilterItem.Radius.RadiusItem).radius)
            }
            4 -> {
                (owner as ConditionsViewHolder).onAction((itemData as ConditionsData).id)
            }
            else -> {
                (owner as CategoryHeaderViewHolder).onCategoryHeaderSelected((itemData as Category))
            }
        }
    }
}
