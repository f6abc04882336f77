/*
 * Shows a BadgeCell as a status title with its badge count in a chip, and makes the whole row open
 * the item's url through ItemClickListener and the callback from ChipInflater. ChipDelegate only
 * forwards its arguments to TypedListViewHolderFactory for BadgeCell items.
 */
package app.more.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.more2.ListCell
import ui.binding.ChipRowBinding

class ChipViewHolder(
        binding: ChipRowBinding,
        val actionOpenExternal: (url: String)-> Unit
) : BindingViewHolder<ChipRowBinding>(binding)  {

    override fun bind(item: ListItem) {
        item as ListCell.BadgeCell
        (binding as ChipRowBinding).apply {
            statusText.text = item.title
            // The count is shown as plain decimal text, e.g. 7 becomes "7".
            chip.text = item.badgeCount.toString()
            // A new listener replaces the previous one on every bind, so a recycled row opens the
            // url of the item it now shows.
            root.setOnClickListener(ItemClickListener(this@ChipViewHolder, item))
        }
    }

    class ChipDelegate(
            viewHolderClass: Class<*>,
            factory: (inflater: LayoutInflater, parent: ViewGroup) -> BindingViewHolder<*>,
            areItemsTheSame: ((oldItem: ListCell.BadgeCell, newItem: ListCell.BadgeCell) -> Boolean)?,
            areContentsTheSame: ((oldItem: ListCell.BadgeCell, newItem: ListCell.BadgeCell) -> Boolean)?,
            flags: Int
    ) : TypedListViewHolderFactory<ListCell.BadgeCell>(viewHolderClass, factory, areItemsTheSame, areContentsTheSame, flags)
}
