/*
 * On click, flips the option's checkbox first and then passes the delivery filter and the box's
 * new checked state to the holder's onSelectDelivery, so the callback always gets the post-toggle
 * value.
 */
package app.filters.adapter

import android.view.View
import app.filters.listing.FilterItem.DeliveryFilterGroupItem.DeliveryFilterItem
import app.viewbinding.DeliveryOptionBinding

class DeliveryOptionClickListener(
    private val holder: DeliveryOptionViewHolder,
    private val item: DeliveryFilterItem,
    private val binding: DeliveryOptionBinding
) : View.OnClickListener {
    override fun onClick(v: View?): Unit = with(binding) {
        checkBox.toggle()
        holder.onSelectDelivery(item.deliveryFilter, checkBox.isChecked)
    }
}
