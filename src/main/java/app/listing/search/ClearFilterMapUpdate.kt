/*
 * Empties only the offer-type set in the basic filters of the shared listing params, keeps every
 * other value as it was, and returns new Params through toParams.
 */
package app.listing.search

import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel.Params

object ClearFilterMapUpdate : (Params) -> Params {
    override fun invoke(current: Params): Params {
        val values = current.values
        val currentBasicFilters = values.basicFilters
        return values.copy(
            basicFilters = currentBasicFilters.copy(
                offerTypes = emptySet(),
            ),
        ).toParams()
    }
}
