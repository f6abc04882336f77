/*
 * Calls launchLogin on the fragment's loginActivityResultLauncher each time it is invoked, with no
 * input.
 */
package pl.ixdavia.android.lokalnie.listing.seller.presentation

import pl.ixdavia.android.lokalnie.navigation.model.launchLogin

class LoginLauncher(
    private val fragment: SellerListingFragment
) : () -> Unit {
    override fun invoke() {
        fragment.loginActivityResultLauncher.launchLogin()
    }
}
