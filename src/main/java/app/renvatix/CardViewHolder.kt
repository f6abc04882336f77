/*
 * A choice-list row that only draws its inflated card; the Delegate pairs PlaceholderItem with
 * this holder class and the factory that builds it.
 */
package app.renvatix

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.viewbinding.CardOnlyBinding
import filters.choice.ChoiceItem.PlaceholderItem

/**
 * The choice list's opening card (ChoiceFragment's PlaceholderItem): it shows nothing of its own.
 */
class CardViewHolder(binding: CardOnlyBinding) : BindingViewHolder<CardOnlyBinding>(binding) {

    /**
     * Nothing depends on the item, so rebinding a recycled holder changes nothing.
     */
    override fun bind(item: ListItem) = Unit

    class Delegate(
        viewHolderClass: Class<CardViewHolder>,
        factory: (LayoutInflater, ViewGroup) -> CardViewHolder,
    ) : TypedListViewHolderFactory<PlaceholderItem>(viewHolderClass, factory)
}
