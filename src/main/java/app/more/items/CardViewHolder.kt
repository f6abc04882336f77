/*
 * Binds a ListCell.Separator row so that tapping its container runs the settings callback that
 * CardInflater hands in; the item supplies no data. CardDelegate only forwards its arguments to
 * TypedListViewHolderFactory for Separator items.
 */
package app.more.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.more2.ListCell
import ui.binding.CardRowBinding

class CardViewHolder(
        binding: CardRowBinding,
        val actionEnvironmentSettings: () -> Unit
) : BindingViewHolder<CardRowBinding>(binding)  {

    override fun bind(item: ListItem) {
        // The cast throws ClassCastException for any other ListItem, so this holder must only be
        // registered for Separator items.
        item as ListCell.Separator
        (binding as CardRowBinding).container.setOnClickListener { actionEnvironmentSettings() }
    }

    class CardDelegate(
            viewHolderClass: Class<*>,
            factory: (inflater: LayoutInflater, parent: ViewGroup) -> BindingViewHolder<*>,
            areItemsTheSame: ((oldItem: ListCell.Separator, newItem: ListCell.Separator) -> Boolean)?,
            areContentsTheSame: ((oldItem: ListCell.Separator, newItem: ListCell.Separator) -> Boolean)?,
            flags: Int
    ) : TypedListViewHolderFactory<ListCell.Separator>(viewHolderClass, factory, areItemsTheSame, areContentsTheSame, flags)
}
