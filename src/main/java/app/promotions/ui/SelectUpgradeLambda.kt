/*
 * Function object for package clicks; it sends the clicked package's id and its selectedUpgrades
 * list to updatePublicationPackage, so the upgrades shown for that package travel with it.
 */
package app.promotions.ui

import syvoza.SyvoZaViewModel
import advertisement.CartItem

class SelectUpgradeLambda(private val viewModel: SyvoZaViewModel) :
    Function1<CartItem.PublicationPackage, Unit> {
    override fun invoke(pk: CartItem.PublicationPackage) {
        viewModel.updatePublicationPackage(
            pk.id,
            pk.selectedUpgrades
        )
    }
}
