/*
 * Lets DiffUtil compare ListItems of mixed types. Each check goes to the first factory in the list
 * that accepts the old item, so the order of the list decides which factory wins when more than
 * one accepts. When no factory matches, the items count as different and no payload is produced.
 */
package app.list

import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs TypedListAdapter items through the factory that serves the old item's class: items of
 * different classes are never the same item.
 */
class ItemDiffCallback(
    private val viewHolderFactories: List<TypedListViewHolderFactory<out ListItem>>
) : DiffUtil.ItemCallback<ListItem>() {

    /**
     * The casts are unchecked. Each star-projected factory is treated as taking any ListItem, and
     * isItemCompatible filters the items before any cast is relied on.
     */
    @Suppress("UNCHECKED_CAST")
    private fun factoryFor(item: ListItem): TypedListViewHolderFactory<ListItem>? =
        viewHolderFactories.firstOrNull {
            val factory = it as TypedListViewHolderFactory<ListItem>
            factory.isItemCompatible(factory.itemClass, item)
        } as TypedListViewHolderFactory<ListItem>?

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
        factoryFor(oldItem)?.compareItems(oldItem, newItem) ?: false

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        // This guards the casts below. A newItem of another class would make itemClass.cast throw.
        if (oldItem::class.java != newItem::class.java) return false
        val factory = factoryFor(oldItem) ?: return false
        return factory.areContentsTheSame(factory.itemClass.cast(oldItem), factory.itemClass.cast(newItem))
    }

    /**
     * DiffUtil asks for a payload only for items it judged the same but whose contents changed.
     * Null means no partial payload.
     */
    override fun getChangePayload(oldItem: ListItem, newItem: ListItem): Any? {
        val factory = factoryFor(oldItem) ?: return null
        return factory.getChangePayload(factory.itemClass.cast(oldItem), factory.itemClass.cast(newItem))
    }
}
