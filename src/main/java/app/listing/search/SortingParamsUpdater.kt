/*
 * Resets a params value's basic filters to BasicFilters.DEFAULT and its parameters to
 * ParametersInput.EMPTY. The phrase, sorting, location and update type are copied unchanged.
 */
package app.listing.search

import app.filters.listing.BasicFilters
import app.filters.listing.ParametersInput
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel.Params

internal object SortingParamsUpdater : (Params) -> Params {

    override fun invoke(params: Params) = params.copy(
        values = params.values.copy(
            basicFilters = BasicFilters.DEFAULT,
            parameters = ParametersInput.EMPTY
        )
    )
}
