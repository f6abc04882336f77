/*
 * A Params update that keeps the current values except for basic filters, which go back to their
 * defaults, and parameters, which are cleared, then rebuilds Params with fromValues.
 */
package app.categories3

import app.filters.listing.BasicFilters
import app.filters.listing.ParametersInput
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel

val ResetSearchParamsUpdate: (SharedListingParamsViewModel.Params) -> SharedListingParamsViewModel.Params = {
        SharedListingParamsViewModel.Params.fromValues(
            values = it.values.copy(
                basicFilters = BasicFilters.DEFAULT,
                parameters = ParametersInput.EMPTY,
            )
        )
    }
