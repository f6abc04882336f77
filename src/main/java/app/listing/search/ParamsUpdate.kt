/*
 * Shared params reducer that copies the suggested phrase into the search phrase, keeping every
 * other value and rebuilding the params from them.
 */
package app.listing.search

import app.listing.query.ListingPhraseSuggestion
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel

internal class ParamsUpdate(
    private val query: ListingPhraseSuggestion
) : (SharedListingParamsViewModel.Params) -> SharedListingParamsViewModel.Params {

    override fun invoke(params: SharedListingParamsViewModel.Params) = SharedListingParamsViewModel.Params.fromValues(
        params.values.copy(searchPhrase = query.phrase)
    )
}
