package pl.ixdavia.android.lokalnie.listing.search.presentation

import pl.ixdavia.android.lokalnie.navigation.model.launchLogin

class LoginLauncherHandler(val fragment: ListingFragment) : () -> Unit by {
    /**
     * Uses the launchLogin() extension from the navigation model package, which takes no input.
     */
    fragment.loginActivityResultLauncher.launchLogin()
}
