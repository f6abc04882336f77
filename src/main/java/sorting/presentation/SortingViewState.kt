/*
 * Screen state: the chosen sorting, whether distance sorting is offered, and location-fetch
 * progress.
 */
package sorting.presentation

import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod

data class SortingViewState(
    val selectedSortingMethod: SortingMethod,
    val sortingByDistanceFromAscendingEnabled: Boolean,
    val gettingLocationProgress: Boolean,
)
