/*
 * Maps actionType to one of five click actions on the stored object: navigating up from the
 * pickup-point map, invoking a stored lambda, sending the following list or the homepage to a
 * navigator destination, or calling r on a delivery sheet. Any value above 3 reaches the sheet
 * branch.
 */
package app.fragment

import android.view.View
import app.following.ui.FollowingListingFragment
import navhost.findNavController
import app.navigation.NavigationDestination
import pl.ixdavia.android.lokalnie.homepage.presentation.HomepageFragment
import pl.ixdavia.android.lokalnie.pickuppoint.map.presentation.PickupPointMapFragment
import app.zenrerix.sheets.AboutDeliverySheet

class NavigationClickListener(private val any: Any, private val actionType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                navigateUp(any as PickupPointMapFragment)
            }
            1 -> {
                // Lets a caller attach any no-argument action; the object must implement a
                // no-argument function type or the cast throws.
                call(any as () -> Unit)
            }
            2 -> {
                openFeature(any as FollowingListingFragment)
            }
            3 -> {
                openFeature(any as HomepageFragment)
            }
            else -> {
                onNoThanksClick(any as AboutDeliverySheet)
            }
        }
    }
}

private fun navigateUp(fragment: PickupPointMapFragment) {
    findNavController(fragment).r()
}

private fun call(function: () -> Unit) {
    function()
}

private fun onNoThanksClick(sheet: AboutDeliverySheet) {
    sheet.r()
}

private fun openFeature(fragment: FollowingListingFragment) {
    fragment.navigator.navigate(
        NavigationDestination.SingletonDestination,
        false,
    )
}

private fun openFeature(fragment: HomepageFragment) {
    with(fragment) {
        // Both openFeature overloads pass false as the second navigate argument; this one also
        // puts the fixed source string home_button into the destination.
        navigator.navigate(
            NavigationDestination.NewSell.NewSellEntryDestination("home_button"),
            false,
        )
    }
}
