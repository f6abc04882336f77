/*
 * Kind 0 removes a photo through the actions sheet's view model and then dismisses the sheet. Any
 * other kind opens an order by its id through the order view holder. Owner and payload are cast by
 * kind, so a wrong pairing throws ClassCastException.
 */
package app.photos.sheet

import android.view.View
import ordersummary.OrderViewHolder
import app.photo.edit.PhotoActionData
import orders.list.OrderListRow

class PhotoRemoveClickListener(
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
                value.removePhoto(photoId)
                sheet.dismiss()
            }
            else -> {
                val viewHolder = source as OrderViewHolder
                val order = target as OrderListRow.Order
                viewHolder.onClickOrder(order.id)
            }
        }
    }
}
