/*
 * Shows one delivery filter option as a row with an icon, a title and a checkbox. A row click goes
 * to DeliveryOptionClickListener, which toggles the box and calls onSelectDelivery with the new
 * state. The nested factory passes its arguments straight to TypedListViewHolderFactory, adding a
 * trailing 0.
 */
package app.filters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.filters.listing.FilterItem.DeliveryFilterGroupItem.DeliveryFilterItem
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.viewbinding.DeliveryOptionBinding
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.filters.domain.model.DeliveryFilter

class DeliveryOptionViewHolder(
    binding: DeliveryOptionBinding,
    val onSelectDelivery: (DeliveryFilter, Boolean) -> Unit
) : BindingViewHolder<DeliveryOptionBinding>(binding) {

    override fun bind(item: ListItem): Unit = with(binding as DeliveryOptionBinding) {
        item as DeliveryFilterItem
        // Title and icon are set here only for SMART. The checked state and the click listener
        // below are set for every filter.
        when (item.deliveryFilter) {
            DeliveryFilter.SMART -> {
                title.text = itemView.context.getString(R.string.filter_delivery_filter_title)
                icon.setImageResource(R.drawable.splash)
            }
        }
        checkBox.isChecked = item.isSelected
        // A fresh listener is set on each bind so a click refers to the item bound now, not to one
        // from an earlier binding of this recycled view.
        root.setOnClickListener(
            DeliveryOptionClickListener(
                holder = this@DeliveryOptionViewHolder,
                item = item,
                binding = this
            )
        )
    }

    class DeliveryOptionViewHolderFactory(
        modelType: Class<DeliveryOptionViewHolder>,
        viewBinderTemplate: (LayoutInflater, ViewGroup) -> DeliveryOptionViewHolder,
        sameIdComparator: ((DeliveryFilterItem, DeliveryFilterItem) -> Boolean)?,
        sameContentsComparator: ((DeliveryFilterItem, DeliveryFilterItem) -> Boolean)?
    ) : TypedListViewHolderFactory<DeliveryFilterItem>(
        modelType,
        viewBinderTemplate,
        sameIdComparator,
        sameContentsComparator,
        0
    )
}
