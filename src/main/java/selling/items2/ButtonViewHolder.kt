/*
 * Binds a Divider summary item to a button row whose click runs the loginUser callback, and the
 * nested ButtonFactory pairs this holder class with a ButtonItemInflater built from the same
 * callback.
 */
package selling.items2

import app.ui.binding2.ButtonContainerBinding
import app.list.ItemBindingViewHolder as BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import orders.list.SummaryListItem

internal class ButtonViewHolder(
    binding: ButtonContainerBinding,
    private val loginUser: () -> Unit
) : BindingViewHolder<SummaryListItem.Divider, ButtonContainerBinding>(binding) {

    override fun bind(item: SummaryListItem.Divider) {
        item as SummaryListItem.Divider
        // setOnClickListener replaces any earlier listener, so rebinding a recycled holder does
        // not stack handlers.
        binding.button.setOnClickListener {
            loginUser()
        }
    }


    class ButtonFactory(
        provider: () -> Unit
    ) : TypedListViewHolderFactory<SummaryListItem.Divider>(
        ButtonViewHolder::class.java,
        ButtonItemInflater(provider)
    )
}
