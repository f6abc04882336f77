/*
 * A zero-argument callback that starts login by handing the fragment's login activity result
 * launcher to LoginLauncher.
 */
package pl.ixdavia.android.lokalnie.selling.presentation

import pl.ixdavia.android.lokalnie.navigation.model.LoginLauncher

class LaunchLoginAction(
    private val fragment: SellingFragment
) : Function0<Unit> {
    override fun invoke() {
        // The launcher is read from the fragment on each call, not captured when the action is
        // built.
        val launcher = fragment.loginActivityResultLauncher
        LoginLauncher.launch(launcher)
    }
}
