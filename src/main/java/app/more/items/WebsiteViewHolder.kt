/*
 * Shows a LibraryItem's name, description and logo, loading the logo with Coil, and opens its
 * website url through the callback from WebsiteInflater when the row is tapped. WebsiteDelegate
 * only forwards its arguments to TypedListViewHolderFactory for LibraryItem items.
 */
package app.more.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.more2.LibraryItem
import coil.load
import ui.binding.WebsiteBinding

class WebsiteViewHolder(
    binding: WebsiteBinding,
    val actionOpenWebsite: (url: String) -> Unit
) : BindingViewHolder<WebsiteBinding>(binding) {

    override fun bind(item: ListItem) {
        item as LibraryItem
        (binding as WebsiteBinding).apply {
            title.text = item.name
            description.text = item.description
            // Coil's load starts an asynchronous request into the ImageView, and loading again on
            // rebind replaces any request still running for the previous item.
            icon.load(item.logo)
            root.setOnClickListener { actionOpenWebsite(item.websiteUrl) }
        }

    }

    class WebsiteDelegate(
        viewHolderClass: Class<*>,
        factory: (inflater: LayoutInflater, parent: ViewGroup) -> BindingViewHolder<*>,
        areItemsTheSame: ((oldItem: LibraryItem, newItem: LibraryItem) -> Boolean)?,
        areContentsTheSame: ((oldItem: LibraryItem, newItem: LibraryItem) -> Boolean)?,
        flags: Int
    ) : TypedListViewHolderFactory<LibraryItem>(viewHolderClass, factory, areItemsTheSame, areContentsTheSame, flags)
}
