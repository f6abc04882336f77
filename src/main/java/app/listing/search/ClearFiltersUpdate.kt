/*
 * Builds new listing params from the old values, with only the basic filters' search radius set to
 * null. Params are rebuilt through fromValues rather than changed in place.
 */
package app.listing.search

import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel

object ClearFiltersUpdate : (SharedListingParamsViewModel.Params) -> SharedListingParamsViewModel.Params {
    override fun invoke(params: SharedListingParamsViewModel.Params): SharedListingParamsViewModel.Params {
        val values = params.values
        val newValues = values.copy(
            basicFilters = values.basicFilters.copy(searchRadius = null)
        )
        return SharedListingParamsViewModel.Params.fromValues(newValues)
    }
}
