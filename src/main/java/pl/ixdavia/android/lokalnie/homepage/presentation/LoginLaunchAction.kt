/*
 * Wraps a homepage fragment as a no-argument callback that starts login with the fragment's
 * launcher.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import pl.ixdavia.android.lokalnie.navigation.model.LoginLauncher

class LoginLaunchAction(private val fragment: HomepageFragment) : () -> Unit {
    override fun invoke() = LoginLauncher.launch(fragment.loginLauncher)
}
