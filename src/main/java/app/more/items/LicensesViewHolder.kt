/*
 * Binds a ListCell.Spacer row so that tapping its root runs the licenses callback from
 * LicensesInflater; the item supplies no data. LicensesDelegate only forwards its arguments to
 * TypedListViewHolderFactory for Spacer items.
 */
package app.more.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.more2.ListCell
import ui.binding.ContainerBinding

class LicensesViewHolder(
        binding: ContainerBinding,
        val actionOpenLicenses: () -> Unit
) : BindingViewHolder<ContainerBinding>(binding)  {

    override fun bind(item: ListItem) {
        // Any item other than a Spacer makes this cast throw, so the delegate must be registered
        // for Spacer items only.
        item as ListCell.Spacer
        (binding as ContainerBinding).root.setOnClickListener { actionOpenLicenses() }
    }

    class LicensesDelegate(
            viewHolderClass: Class<*>,
            factory: (inflater: LayoutInflater, parent: ViewGroup) -> BindingViewHolder<*>,
            areItemsTheSame: ((oldItem: ListCell.Spacer, newItem: ListCell.Spacer) -> Boolean)?,
            areContentsTheSame: ((oldItem: ListCell.Spacer, newItem: ListCell.Spacer) -> Boolean)?,
            flags: Int
    ) : TypedListViewHolderFactory<ListCell.Spacer>(viewHolderClass, factory, areItemsTheSame, areContentsTheSame, flags)
}
