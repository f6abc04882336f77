/*
 * Shows one search radius as a checkable chip labelled from the km_radius_item string with the
 * radius filled in. A tap reports that radius through onClickRadius. The nested delegate pairs the
 * holder with its inflater and the radius match functions used by the nested adapter in the radius
 * list.
 */
package app.filters.adapter

import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import app.filters.listing.FilterItem
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.viewbinding.ChipBinding
import android.view.LayoutInflater
import pl.ixdavia.android.lokalnie.R

internal class RadiusItemViewHolder(
    binding: ChipBinding,
    internal val onClickRadius: (Int) -> Unit
) : BindingViewHolder<ChipBinding>(binding) {

    class RadiusItemDelegate(
        viewHolderClass: Class<RadiusItemViewHolder>,
        inflaterFunction: (LayoutInflater, ViewGroup) -> RadiusItemViewHolder,
        itemsMatch: (FilterItem.RadiusGroupItem.RadiusItem, FilterItem.RadiusGroupItem.RadiusItem) -> Boolean,
        contentsMatch: (FilterItem.RadiusGroupItem.RadiusItem, FilterItem.RadiusGroupItem.RadiusItem) -> Boolean
    ) : TypedListViewHolderFactory<FilterItem.RadiusGroupItem.RadiusItem>(
        viewHolderClass,
        inflaterFunction,
        itemsMatch,
        contentsMatch
    )

    override fun bind(item: ListItem) {
        /**
         * Unchecked cast: any other item type fails here.
         */
        val radiusItem = item as FilterItem.RadiusGroupItem.RadiusItem
        with(binding.chip) {
            // spacing between neighbouring chips
            layoutParams = (layoutParams as MarginLayoutParams).apply {
                marginEnd = itemView.resources.getDimensionPixelSize(R.dimen.chip_group_margin_end)
            }
            text = itemView.context.getString(R.string.km_radius_item, radiusItem.radius)
            isChecked = radiusItem.isSelected
            isCloseIconVisible = false
            // Reports only the radius, not a new selection state, so tapping the already selected
            // chip sends the same value again. The check state shown is reset from isSelected on
            // every bind.
            setOnClickListener {
                onClickRadius(radiusItem.radius)
            }
        }
    }
}
