/*
 * Binds a ListCell.LogoutCell: the secondary button reflects the item's progress through
 * setLoadingWithText, and tapping the row root runs the logout callback from LogoutInflater.
 * LogoutDelegate only forwards its arguments to TypedListViewHolderFactory for LogoutCell items.
 */
package app.more.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.more2.ListCell
import ui.binding.DualButtonBinding

class LogoutViewHolder(
        binding: DualButtonBinding,
        val actionLogout: () -> Unit
) : BindingViewHolder<DualButtonBinding>(binding) {

    override fun bind(item: ListItem) {
        item as ListCell.LogoutCell
        (binding as DualButtonBinding).apply {
            secondaryButton.apply {
                // The loading state is set again from item.progress on every bind, so a recycled
                // row takes the progress of the item it now shows.
                setLoadingWithText(null, item.progress, savedText, true)
            }
            root.setOnClickListener { actionLogout() }
        }
    }

    class LogoutDelegate(
            viewHolderClass: Class<*>,
            factory: (inflater: LayoutInflater, parent: ViewGroup) -> BindingViewHolder<*>,
            areItemsTheSame: ((oldItem: ListCell.LogoutCell, newItem: ListCell.LogoutCell) -> Boolean)?,
            areContentsTheSame: ((oldItem: ListCell.LogoutCell, newItem: ListCell.LogoutCell) -> Boolean)?,
            flags: Int
    ) : TypedListViewHolderFactory<ListCell.LogoutCell>(viewHolderClass, factory, areItemsTheSame, areContentsTheSame, flags)
}
