/*
 * Shows the More tab's app-version row. The Factory registers this holder for ListCell.Version
 * items, and bind formats the version into the more_version string.
 */
package app.more.items

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.more2.ListCell
import pl.ixdavia.android.lokalnie.uimore.R
import ui.binding.TextPairBinding

/**
 * The More tab's last row: the app version (ListCell.Version) as one line of text.
 */
class SingleTextViewHolder(
    binding: TextPairBinding,
    private val resources: Resources
) : BindingViewHolder<TextPairBinding>(binding) {

    override fun bind(item: ListItem) {
        // This cast is also a smart cast. Any other item throws ClassCastException, so only
        // Version items may be routed to this holder.
        item as ListCell.Version
        binding.title.text = resources.getString(R.string.more_version, item.version)
    }

    class Factory(
        viewHolderClass: Class<*>,
        inflater: (LayoutInflater, ViewGroup) -> SingleTextViewHolder
    ) : TypedListViewHolderFactory<ListCell.Version>(viewHolderClass, inflater, null, null, 12)
}
