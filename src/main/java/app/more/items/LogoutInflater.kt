/*
 * Creates a LogoutViewHolder from a new DualButtonBinding and the onLogout callback, which every
 * holder it builds shares.
 */
package app.more.items

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.binding.DualButtonBinding

class LogoutInflater(
        val onLogout: () -> Unit
) : (LayoutInflater, ViewGroup) -> LogoutViewHolder {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): LogoutViewHolder {
        return LogoutViewHolder(
                DualButtonBinding.inflate(inflater, parent, false),
                onLogout
        )
    }

}
