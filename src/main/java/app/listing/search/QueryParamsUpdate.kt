/*
 * Merges a query's listing params into the shared params. The phrase, the sorting and the basic
 * filters each replace the current value only when the query sets them. The result is built
 * directly as Params tagged UpdateType.BY_QUERY.
 */
package app.listing.search

import app.listing.query.ListingParamsData
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel.Params.UpdateType

class QueryParamsUpdate(
    private val queryUpdate: ListingParamsData,
) : (SharedListingParamsViewModel.Params) -> SharedListingParamsViewModel.Params {
    override fun invoke(current: SharedListingParamsViewModel.Params): SharedListingParamsViewModel.Params {
        val values = current.values
        // Example: a query holding only a phrase swaps just the phrase and keeps the current
        // sorting and filters. Other fields of values are left untouched.
        val sharedParams = values.copy(
            searchPhrase = queryUpdate.phrase ?: values.searchPhrase,
            sortingMethod = queryUpdate.sortingMethod ?: values.sortingMethod,
            basicFilters = queryUpdate.basicFilters ?: values.basicFilters,
        )
        return SharedListingParamsViewModel.Params(values = sharedParams, updateType = UpdateType.BY_QUERY)
    }
}
