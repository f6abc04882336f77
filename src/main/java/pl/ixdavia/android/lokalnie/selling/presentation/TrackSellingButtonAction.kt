/*
 * Opens the new sell entry destination through the fragment's navigator, built with the string
 * "selling_button" and passing false.
 */
package pl.ixdavia.android.lokalnie.selling.presentation

import app.navigation.NavigationDestination

class TrackSellingButtonAction(
    private val fragment: SellingFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.navigator.navigate(NavigationDestination.SellEntryDestination.NewSellEntryDestination("selling_button"), false)
    }
}
