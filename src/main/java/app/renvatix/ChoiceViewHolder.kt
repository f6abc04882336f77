/*
 * Shows a CheckboxItem's title and selected state on a checkable card. A card tap goes through
 * ChoiceClickListener to onChoiceClick. This code sets the checkbox only from item.selected, so
 * the shown state changes when a new item is bound. ChoiceDelegate passes the holder class,
 * factory and both comparators to TypedListViewHolderFactory.
 */
package app.renvatix

import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.viewbinding.CheckableCardBinding
import filters.choice.ChoiceItem.CheckboxItem
import android.view.LayoutInflater
import android.view.ViewGroup

internal class ChoiceViewHolder(
    binding: CheckableCardBinding,
    val onChoiceClick: (String, Boolean) -> Unit
) : BindingViewHolder<CheckableCardBinding>(binding)
{
    override fun bind(item: ListItem)
    {
        item as CheckboxItem
        this.binding.titleText.text = item.title
        this.binding.checkBox.isChecked = item.selected
        // Each bind replaces the listener, so a recycled holder reports the item bound now, not an
        // earlier one.
        this.binding.card.setOnClickListener(
            ChoiceClickListener(this, item, this.binding)
        )
    }

    class ChoiceDelegate(
        viewHolderClazz: Class<ChoiceViewHolder>,
        viewHolderFactory: (LayoutInflater, ViewGroup) -> ChoiceViewHolder,
        areItemsTheSame: (CheckboxItem, CheckboxItem) -> Boolean,
        changePayload: (CheckboxItem, CheckboxItem) -> Boolean
    ) : TypedListViewHolderFactory<CheckboxItem>(
        viewHolderClazz, viewHolderFactory, areItemsTheSame, changePayload
    )
}
