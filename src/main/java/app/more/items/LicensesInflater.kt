/*
 * Creates a LicensesViewHolder from a new ContainerBinding and the onLicenses callback, which
 * every holder it builds shares.
 */
package app.more.items

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.binding.ContainerBinding

class LicensesInflater(
        val onLicenses: () -> Unit
) : (LayoutInflater, ViewGroup) -> LicensesViewHolder {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): LicensesViewHolder {
        return LicensesViewHolder(
            ContainerBinding.inflate(inflater, parent, false),
            onLicenses
        )
    }

}
