/*
 * Shows a LinkCell's title and makes the row open its url through LinkClickListener, which calls
 * back into this holder's actionOpenExternal. LinkDelegate only forwards its arguments to
 * TypedListViewHolderFactory for LinkCell items.
 */
package app.more.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.more2.ListCell
import ui.binding.TitleRowBinding

class LinkViewHolder(
        binding: TitleRowBinding,
        val actionOpenExternal: (url: String) -> Unit
) : BindingViewHolder<TitleRowBinding>(binding)  {

    override fun bind(item: ListItem) {
        item as ListCell.LinkCell
        
        (binding as TitleRowBinding).apply {
            textView.text = item.title
            // A new listener on every bind keeps the url tied to the item currently bound when the
            // holder is recycled.
            root.setOnClickListener(LinkClickListener(this@LinkViewHolder, item))
        }
    }

    class LinkDelegate(
            viewHolderClass: Class<*>,
            factory: (inflater: LayoutInflater, parent: ViewGroup) -> BindingViewHolder<*>,
            areItemsTheSame: ((oldItem: ListCell.LinkCell, newItem: ListCell.LinkCell) -> Boolean)?,
            areContentsTheSame: ((oldItem: ListCell.LinkCell, newItem: ListCell.LinkCell) -> Boolean)?,
            flags: Int
    ) : TypedListViewHolderFactory<ListCell.LinkCell>(viewHolderClass, factory, areItemsTheSame, areContentsTheSame, flags)
}
