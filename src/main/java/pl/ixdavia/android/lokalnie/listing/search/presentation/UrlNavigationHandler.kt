/*
 * Navigates to DefaultWebViewDestination for the given URL, passing false as the navigator's
 * second argument.
 */
package pl.ixdavia.android.lokalnie.listing.search.presentation

import app.navigation.NavigationDestination

class UrlNavigationHandler(val fragment: ListingFragment) : (String) -> Unit by { url ->
    fragment.navigator.navigate(NavigationDestination.DefaultWebViewDestination(url), false)
}
