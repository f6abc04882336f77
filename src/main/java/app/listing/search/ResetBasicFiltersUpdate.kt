/*
 * Sets only the location in the basic filters of the shared params to null, keeps every other
 * value, and rebuilds Params with toParams.
 */
package app.listing.search

import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel.Params

object ResetBasicFiltersUpdate : (Params) -> Params {
    override fun invoke(current: Params): Params {
        val values = current.values
        val tempBasicFilters = values.basicFilters
        return values.copy(
            basicFilters = tempBasicFilters.copy(
                location = null,
            ),
        ).toParams()
    }
}
