/*
 * A state reducer that adds the given offer condition to the basic filters when enabled, or
 * removes it otherwise.
 */
package app.filters.listing

import app.offer.OfferCondition2

class ToggleFilterUpdate(private val filter: OfferCondition2,
								   private val enabled: Boolean) :
		(FiltersViewState) -> FiltersViewState {

	override fun invoke(viewState: FiltersViewState) = viewState.run {
		copy(basicFilters = basicFilters.run {
			copy(offerConditions = if (enabled) offerConditions + filter else offerConditions - filter)
		})
	}
}
