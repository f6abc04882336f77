/*
 * Holds an offer ID and, when invoked, navigates the selling fragment to the default web view
 * destination for that offer, passing false to navigate.
 */
package app.selling.hilt

import app.navigation.NavigationDestination
import pl.ixdavia.android.lokalnie.selling.presentation.SellingFragment

class OfferRemoveAction(private val fragment: SellingFragment,
                        private val offerId: String) : () -> Unit {
    override fun invoke() {
        fragment.getNavigator().navigate(NavigationDestination.DefaultWebViewDestination(offerId), false)
    }
}
