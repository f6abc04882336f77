/*
 * A choice-list row that only draws its inflated card; the Delegate pairs SpacerItem with this
 * holder class and the factory that builds it.
 */
package app.renvatix

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.viewbinding.PlainCardBinding
import filters.choice.ChoiceItem.SpacerItem

/**
 * The choice list's closing card when no choice matches the phrase (ChoiceFragment's SpacerItem).
 */
class PlainCardViewHolder(binding: PlainCardBinding) : BindingViewHolder<PlainCardBinding>(binding) {

    /**
     * Nothing depends on the item, so rebinding a recycled holder leaves the card as it is.
     */
    override fun bind(item: ListItem) = Unit

    class Delegate(
        viewHolderClass: Class<PlainCardViewHolder>,
        factory: (LayoutInflater, ViewGroup) -> PlainCardViewHolder,
    ) : TypedListViewHolderFactory<SpacerItem>(viewHolderClass, factory)
}
