/*
 * Function object for upgrade clicks; it passes the clicked upgrade's id to the view model's
 * upgradePackageUpgrades.
 */
package app.promotions.ui

import syvoza.SyvoZaViewModel
import advertisement.CartItem

class SelectAttributeLambda(private val viewModel: SyvoZaViewModel) :
    Function1<CartItem.Upgrade, Unit> {
    override fun invoke(upgrade: CartItem.Upgrade) {
        val id = upgrade.id
        viewModel.upgradePackageUpgrades(id)
    }
}
