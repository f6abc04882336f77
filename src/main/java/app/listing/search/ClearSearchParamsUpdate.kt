/*
 * Reduces shared listing params by setting the search phrase to null; every other value is copied
 * unchanged.
 */
package app.listing.search

import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel.Params

internal object ClearSearchParamsUpdate : (Params) -> Params {
    override fun invoke(currentParams: Params): Params {
        return Params(currentParams.values.copy(searchPhrase = null))
    }
}
