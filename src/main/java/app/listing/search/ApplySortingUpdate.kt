/*
 * Reduces shared listing params for a sorting result by replacing only the sorting method; the
 * location and other values stay as they were.
 */
package app.listing.search

import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel.Params
import pl.ixdavia.android.lokalnie.common.SortingNavigationResult
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod

internal class ApplySortingUpdate(
    private val result: SortingNavigationResult,
) : (Params) -> Params {
    override fun invoke(currentParams: Params): Params {
        // Throws IllegalArgumentException if the raw value names no SortingMethod constant.
        val sorting = SortingMethod.valueOf(result.sortingTypeRawValue)

        return Params(
            currentParams.values.copy(
                sortingMethod = sorting,
            ),
        )
    }
}
