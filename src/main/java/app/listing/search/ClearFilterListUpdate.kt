/*
 * Clears only the delivery filters in the shared listing params, keeps every other value, and
 * wraps the result back into Params through toParams.
 */
package app.listing.search

import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel.Params

object ClearFilterListUpdate : (Params) -> Params {
    override fun invoke(current: Params): Params {
        val values = current.values
        val currentBasicFilters = values.basicFilters
        return values.copy(
            basicFilters = currentBasicFilters.copy(deliveryFilters = emptySet()),
        ).toParams()
    }
}
