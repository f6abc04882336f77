/*
 * No-argument callback that hands the fragment's loginActivityResultLauncher to
 * LoginLauncher.launch.
 */
package pl.ixdavia.android.lokalnie.more.presentation

import pl.ixdavia.android.lokalnie.navigation.model.LoginLauncher

class MoreLoginLauncher(private val fragment: MoreFragment) : Function0<Unit> {

    override fun invoke() = with(fragment) {
        LoginLauncher.launch(loginActivityResultLauncher)
    }
}
