/*
 * Click handler shared by three kinds of rows. Kind 0 promotes a photo through the actions sheet's
 * view model and closes the sheet. Kind 1 reports a filter choice click, and any other kind
 * reports an offer-type click. Owner and payload must be the types their kind casts to.
 */
package app.photos.sheet

import android.view.View
import app.renvatix.ChipGroupViewHolder
import app.filters.adapter.OfferTypeViewHolder
import app.filters.listing.FilterItem
import app.photo.edit.PhotoActionData
import pl.ixdavia.android.lokalnie.filters.presentation.choice.Choice

class PhotoOptionClickListener(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        val target = payload
        val source = owner
        when(kind) {
            0 -> {
                val sheet = source as PhotoActionsSheet
                val photoActionData = target as PhotoActionData
                val value = sheet.viewModel
                val photoId = photoActionData.id
                value.promotePhoto(photoId)
                sheet.dismiss()
            }
            1 -> {
                val viewHolder = source as ChipGroupViewHolder
                val choice = target as Choice
                val id = choice.id
                // Kind 1 always reports the choice as not selected, whatever its current state.
                val isSelected = false
                viewHolder.onChoiceClick(id, isSelected)
            }
            else -> {
                val viewHolder = source as OfferTypeViewHolder
                val item = target as FilterItem.OfferTypeItem
                // Unlike kind 1, the offer-type branch passes the item's own current selection
                // flag.
                val isSelected = item.isSelected
                viewHolder.onClickOfferType(item.offerType, isSelected)
            }
        }
    }
}
