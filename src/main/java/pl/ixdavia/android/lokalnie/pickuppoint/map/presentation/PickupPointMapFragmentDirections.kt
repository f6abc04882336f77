package pl.ixdavia.android.lokalnie.pickuppoint.map.presentation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.ixdavia.android.lokalnie.R

/**
 * The pickup-point map's navigation actions (Safe Args' shape): its search field opens the address search.
 */
object PickupPointMapFragmentDirections {
    fun searchPickupPoint(): NavDirections = ActionOnlyNavDirections(R.id.searchPickupPoint)
}
