/*
 * Params reducer for a sorting result from navigation. It parses the raw value into a
 * SortingMethod and rebuilds Params with only sortingMethod changed.
 */
package seller

import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel.Params
import pl.ixdavia.android.lokalnie.common.SortingNavigationResult
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod

class SortingParamsUpdater(
    private val sortingResult: SortingNavigationResult
) : Function1<Params, Params> {

    override fun invoke(params: Params): Params {
        // valueOf throws IllegalArgumentException when the raw value matches no constant name
        // exactly.
        val sortingMethod = SortingMethod.valueOf(sortingResult.sortingTypeRawValue)
        val newParams = params.values.copy(sortingMethod = sortingMethod)

        return Params.fromValues(newParams)
    }
}
