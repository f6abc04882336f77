package app.renvatix

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.viewbinding.CardTextBinding
import filters.choice.ChoiceItem.HeaderItem

/**
 * A section header of the choice screen: its title, with the count where the item has one.
 */
internal class CardTextViewHolder(binding: CardTextBinding) : BindingViewHolder<CardTextBinding>(binding) {

    override fun bind(item: ListItem) {
        item as HeaderItem
        val resources = itemView.resources
        binding.textView.text = item.count?.let { resources.getString(item.title, it) } ?: resources.getString(item.title)
    }

    class Delegate(
        modelClass: Class<CardTextViewHolder>,
        factory: (LayoutInflater, ViewGroup) -> CardTextViewHolder,
    ) : TypedListViewHolderFactory<HeaderItem>(modelClass, factory)
}
