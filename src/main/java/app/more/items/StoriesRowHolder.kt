/*
 * Binds a ListCell.Footer row that carries no displayed data; bind only makes the container call
 * actionStories when it is tapped. StoriesRowDelegate registers this holder for Footer items.
 */
package app.more.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.more2.ListCell
import ui.binding.CardContainerBinding

class StoriesRowHolder(
    binding: CardContainerBinding,
    private val actionStories: () -> Unit
) : BindingViewHolder<CardContainerBinding>(binding) {

    override fun bind(item: ListItem) {
        // The cast only checks the item type, and any item other than a Footer throws
        // ClassCastException.
        item as ListCell.Footer
        // The click target is the inner container, not the card root.
        binding.container.setOnClickListener {
            actionStories()
        }
    }

    class StoriesRowDelegate(
        viewHolderClass: Class<*>,
        inflateWithBinding: (
            LayoutInflater,
            ViewGroup
        ) -> StoriesRowHolder,
        areItemsTheSame: ((ListCell.Footer, ListCell.Footer) -> Boolean)?,
        areContentsTheSame: ((ListCell.Footer, ListCell.Footer) -> Boolean)?,
        flags: Int
    ) : TypedListViewHolderFactory<ListCell.Footer>(viewHolderClass, inflateWithBinding, areItemsTheSame, areContentsTheSame, flags)
}
