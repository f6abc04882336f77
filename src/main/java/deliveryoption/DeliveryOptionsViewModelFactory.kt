/*
 * Hands the fragment's own viewModelFactory the deliveryOptionsData read from its navigation
 * arguments, and casts the result to the requested type; modelClass itself is never consulted.
 */
package deliveryoption

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption.FilterDeliveryOptionsFragment

internal class DeliveryOptionsViewModelFactory(
    private val fragment: FilterDeliveryOptionsFragment
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The navArgs delegate reads the fragment's arguments bundle only when accessed, so create
        // must run after the fragment has been given its arguments.
        val args: FilterDeliveryOptionsFragmentArgs by fragment.navArgs()
        return fragment.viewModelFactory.create(
            args.deliveryOptionsData
        ) as T
    }
}
