/*
 * A no-argument callback that launches login through the fragment's onFollowedLogoutLoginLauncher.
 */
package pl.ixdavia.android.lokalnie.showoffer.presentation

import pl.ixdavia.android.lokalnie.navigation.model.LoginLauncher

class LoginLauncherAction(private val fragment: HybridShowOfferFragment) : Function0<Unit> {
    override fun invoke() {
        LoginLauncher.launch(fragment.onFollowedLogoutLoginLauncher)
    }
}
