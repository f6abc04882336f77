/*
 * Bundles four no-argument callbacks into one function object, each casting owner to a different
 * type: kind 0 refreshes the pickup point map view model, kind 1 runs a wrapped function, kind 2
 * reloads offers and any other kind retries address search.
 */
package app.fragment

import app.hilt.ui.OffersFragment
import offers.reloadOffers
import pl.ixdavia.android.lokalnie.pickuppoint.addresssearch.presentation.AddressSearchFragment
import pl.ixdavia.android.lokalnie.pickuppoint.map.presentation.PickupPointMapFragment

class PickupPointMapAction(
    @JvmField val owner: Any?,
    @JvmField val dispatchKind: Int,
) : () -> Any {
    // dispatchKind selects which of the wrapped callbacks runs
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (dispatchKind) {
        0 -> {
            (owner as PickupPointMapFragment).viewModel.refresh()

            Unit
        }
        // Returns true whatever the wrapped function returns, while every other kind returns Unit.
        1 -> {
            (owner as () -> Any?).invoke()

            true
        }
        2 -> {
            (owner as OffersFragment).offersViewModel.reloadOffers()

            Unit
        }
        else -> {
            (owner as AddressSearchFragment).viewModel.retry()

            Unit
        }
    }
}
