/*
 * Binds a ListCell.Divider row whose button runs the login callback given to the holder.
 * LoginDelegate registers this holder class for Divider items with a ButtonRowFactory built from
 * the given MoreLoginLauncher, no diff callbacks and a fixed flags value.
 */
package app.more.items

import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.more2.ListCell
import pl.ixdavia.android.lokalnie.more.presentation.MoreLoginLauncher
import ui.binding.ButtonRowBinding

class LoginViewHolder(
        binding: ButtonRowBinding,
        val actionLogin: () -> Unit
) : BindingViewHolder<ButtonRowBinding>(binding) {

    override fun bind(item: ListItem) {
        item as ListCell.Divider
        (binding as ButtonRowBinding).button.setOnClickListener {
            actionLogin()
        }
    }

    class LoginDelegate(fragment: MoreLoginLauncher)
        : TypedListViewHolderFactory<ListCell.Divider>(LoginViewHolder::class.java, ButtonRowFactory(fragment), null, null, 60) {
        lateinit var loginAction: () -> Unit
    }
}
