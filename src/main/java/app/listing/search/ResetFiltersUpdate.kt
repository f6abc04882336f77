/*
 * Resets the category-bound parts of the shared filters. The category becomes null, offer
 * conditions are filtered again for no category, parameters return to empty, and offer types are
 * cut down to those among BUY_NOW, BIDDING and CLASSIFIED.
 */
package app.listing.search

import app.filters.listing.BasicFilters
import app.filters.listing.ParametersInput
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel.Params
import pl.ixdavia.android.lokalnie.filters.domain.model.OfferType

object ResetFiltersUpdate : (Params) -> Params {
    override fun invoke(current: Params): Params {
        val values = current.values
        val currentBasicFilters = values.basicFilters
        return values.copy(
            basicFilters = currentBasicFilters.copy(
                offerConditions = currentBasicFilters.filterOfferConditions(
                    category = null,
                ),
                category = null,
                offerTypes = with(BasicFilters) { currentBasicFilters.offerTypes intersect setOf(OfferType.BUY_NOW, OfferType.BIDDING, OfferType.CLASSIFIED) },
            ),
            parameters = ParametersInput.EMPTY,
        ).toParams()
    }
}
