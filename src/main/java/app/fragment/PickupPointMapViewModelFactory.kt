/*
 * Supplies the pickup point map view model by building it from the fragment's args with the
 * fragment's own factory. modelClass is not consulted, and the result is cast unchecked to
 * whatever type is requested.
 */
package app.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.pickuppoint.map.presentation.PickupPointMapFragment

class PickupPointMapViewModelFactory(@JvmField val fragment: PickupPointMapFragment) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        with(fragment) { pickupPointMapViewModelFactory.create(args) } as T
}
