/*
 * Starts the login flow through the owner fragment's registered login launcher.
 */
package app.following.ui

import pl.ixdavia.android.lokalnie.navigation.model.LoginLauncher

class HomepageLoginLauncher(private val `$owner`: FollowingListingFragment) : Function0<Unit> {
    override fun invoke() {
        LoginLauncher.launch(`$owner`.loginLauncher)
    }
}
