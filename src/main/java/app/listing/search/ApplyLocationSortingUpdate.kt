/*
 * Reduces shared listing params for a distance-sorting result, setting the sorting method and a
 * point built from the result's latitude and longitude while copying every other value.
 */
package app.listing.search

import app.geo.PointLocation
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel.Params
import pl.ixdavia.android.lokalnie.common.SortingNavigationResult
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod

internal class ApplyLocationSortingUpdate(
    private val result: SortingNavigationResult,
) : (Params) -> Params {
    override fun invoke(currentParams: Params): Params {
        // valueOf throws IllegalArgumentException unless the raw value exactly names a
        // SortingMethod constant.
        val sorting = SortingMethod.valueOf(result.sortingTypeRawValue)
        // Callers must pass this subtype, or the cast throws.
        val distanceResult = result as SortingNavigationResult.SortingDistanceFromAscending

        return Params(
            currentParams.values.copy(
                sortingMethod = sorting,
                location = PointLocation(
                    distanceResult.location.lat,
                    distanceResult.location.lng
                ),
            ),
        )
    }
}
