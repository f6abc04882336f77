/*
 * Binds an InfoItem to a row with a label and a login button that calls loginUser, and hides the
 * button once the user is authorized.
 */
package selling.items2

import android.view.View
import app.list.ItemBindingViewHolder as BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.ui.binding2.ButtonRowBinding
import orders.list.SummaryListItem

internal class LoginViewHolder(
    binding: ButtonRowBinding,
    private val loginUser: () -> Unit
) : BindingViewHolder<SummaryListItem.InfoItem, ButtonRowBinding>(binding) {

    override fun bind(item: SummaryListItem.InfoItem) {
        val item2 = item as SummaryListItem.InfoItem
        // A null description falls back to a string resource.
        binding.label.text = item2.description
            ?: itemView.resources.getString(2131952445)

        binding.button.visibility =
            if (item2.isAuthorized)
                View.GONE
            else
                View.VISIBLE

        // When the user is authorized no listener is set, so one from an earlier bind may stay
        // attached, but it cannot be clicked while the button is GONE.
        if (!item2.isAuthorized) {
            binding.button.setOnClickListener {
                loginUser()
            }
        }
    }


    data class Factory(
        val loginUser: () -> Unit
    ) : TypedListViewHolderFactory<SummaryListItem.InfoItem>(
        LoginViewHolder::class.java,
        LoginItemInflater(loginUser)
    )
}
