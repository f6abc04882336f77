/*
 * Does exactly what LaunchLoginAction does: each call reads the fragment's login result launcher
 * and passes it to LoginLauncher.
 */
package pl.ixdavia.android.lokalnie.selling.presentation

import pl.ixdavia.android.lokalnie.navigation.model.LoginLauncher

class LaunchLoginFallbackAction(
    private val fragment: SellingFragment
) : Function0<Unit> {
    override fun invoke() {
        val launcher = fragment.loginActivityResultLauncher
        LoginLauncher.launch(launcher)
    }
}
