/*
 * Builds new listing params from the old values with the basic filters' price range reset. The
 * range and its validation go back to defaults, every other value is copied, and fromValues
 * rebuilds the params.
 */
package app.listing.search

import app.filters.listing.BasicFilters
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel

object ResetSortingUpdate : (SharedListingParamsViewModel.Params) -> SharedListingParamsViewModel.Params {
    override fun invoke(params: SharedListingParamsViewModel.Params): SharedListingParamsViewModel.Params {
        val values = params.values
        val newValues = values.copy(
            basicFilters = values.basicFilters.copy(
                priceRange = BasicFilters.PriceRange(),
                priceRangeValidation = BasicFilters.PriceRangeValidation.DEFAULT
            )
        )
        return SharedListingParamsViewModel.Params.fromValues(newValues)
    }
}
