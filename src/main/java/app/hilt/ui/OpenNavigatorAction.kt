/*
 * Opens the event's seller listing URL in the default web view through the fragment's navigator.
 * Any OffersEvent other than NavigateToSellerListing throws ClassCastException when invoked.
 */
package app.hilt.ui

import alloffers.toolbar.OffersEvent
import app.navigation.NavigationDestination
import pl.ixdavia.android.lokalnie.alloffers.presentation.AllOffersFragment

/*
 * Navigates to the destination carried by the event. Used in AllOffersFragment.
 */
class OpenNavigatorAction(
    private val fragment: AllOffersFragment,
    private val offer: OffersEvent,
) : () -> Unit {
    override fun invoke() {
        val navigateEvent = offer as OffersEvent.NavigateToSellerListing
        fragment.navigator.navigate(NavigationDestination.DefaultWebViewDestination(navigateEvent.sellerListingUrl), false)
    }
}
