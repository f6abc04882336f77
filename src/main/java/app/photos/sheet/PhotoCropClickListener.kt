/*
 * Dispatches a click by kind. Kind 0 asks the actions sheet's view model to crop a photo and then
 * closes the sheet. Other kinds report an offer-condition chip click to its view holder. Owner and
 * payload are untyped and must be the types their kind casts to.
 */
package app.photos.sheet

import android.view.View
import app.filters.adapter.ConditionChipViewHolder
import app.filters.listing.FilterItem
import app.photo.edit.PhotoActionData

class PhotoCropClickListener(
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
                val originalUrl = photoActionData.originalUrl
                val cropData = photoActionData.cropData
                // Sends the photo's id, original URL and existing crop data together, so the view
                // model gets everything the crop step needs in one call.
                value.cropPhoto(photoId, originalUrl, cropData)
                sheet.dismiss()
            }
            else -> {
                val viewHolder = source as ConditionChipViewHolder
                val item = target as FilterItem.OfferConditionItem
                val isSelected = item.isSelected
                // Passes the item's selection flag as it is when the click happens, along with its
                // offer condition.
                viewHolder.onClickOfferCondition(item.offerCondition, isSelected)
            }
        }
    }
}
