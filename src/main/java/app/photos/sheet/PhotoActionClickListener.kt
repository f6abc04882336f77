/*
 * Handles clicks for two unrelated kinds of rows through an untyped owner and payload. Both must
 * match the kind, or the casts throw at click time. Kind 0 retries sending one photo from the
 * actions sheet. Any other kind forwards a subcategory item to its item-card view holder.
 */
package app.photos.sheet

import android.view.View
import app.photo.edit.PhotoActionData
import app.ui.itemcard.ItemCardViewHolder
import subcategories.SubcategoryActionData
import subcategories.SubcategoryItem

class PhotoActionClickListener(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        val target = payload
        val source = owner
        when(kind) {
            // The retry is started with only the photo id, and only then is the sheet dismissed.
            0 -> {
                val sheet = source as PhotoActionsSheet
                val photoActionData = target as PhotoActionData
                val value = sheet.viewModel
                val photoId = photoActionData.id
                value.retrySendingPhotoCoroutine(photoId)
                sheet.dismiss()
            }
            else -> {
                val viewHolder = source as ItemCardViewHolder
                val item = target as SubcategoryItem
                val supportedOfferFormType = item.supportedOfferFormType
                val isSupported = item.isSupported
                val id = item.id
                val name = item.name
                val hasSubcategories = item.hasSubcategories
                val breadcrumbs = item.breadcrumbs
                val iconUrl = item.iconUrl
                val supportedFormsOfSale = item.supportedFormsOfSale
                // Rebuilds the item as SubcategoryActionData, passing the copied fields in the
                // constructor's positional order, which differs from the order they were read in.
                // The last argument is always false.
                viewHolder.onItemClick(
                    SubcategoryActionData(
                        id,
                        name,
                        breadcrumbs,
                        iconUrl,
                        supportedOfferFormType,
                        supportedFormsOfSale,
                        hasSubcategories,
                        isSupported,
                        false
                    )
                )
            }
        }
    }
}
