/*
 * Handles a pickup point result delivered in a Bundle: reads the parcelable result, turns it into
 * the view model's pickup-point-selected action and launches that in the view model scope.
 */
package app.orderdetails.hilt

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import pl.ixdavia.android.lokalnie.navigation.model.PickupPointMapResult
import pl.ixdavia.android.lokalnie.orderdetails.presentation.OrderDetailsFragment

class PickupPointResultHandler(private val fragment: OrderDetailsFragment) : (String, Bundle) -> Unit {
    /**
     * The key argument is ignored; a bundle without the result entry throws
     * IllegalArgumentException.
     */
    override operator fun invoke(key: String, bundle: Bundle) {
        var pickupPointResult: PickupPointMapResult = bundle.getParcelable("pickup_point_map_result_key")
                ?: throw IllegalArgumentException("Required value was null.")
        val viewModel = fragment.viewModel
        viewModel.launchSetEffect(viewModel.viewModelScope, viewModel.pickupPointSelectedAction(pickupPointResult))
    }
}
