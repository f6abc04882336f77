/*
 * A state reducer that adds the given offer type to the basic filters when enabled, or removes it
 * otherwise. Other state fields are left untouched.
 */
package app.filters.listing

import pl.ixdavia.android.lokalnie.filters.domain.model.OfferType

class OfferTypeToggle(private val offerType: OfferType,
							private val enabled: Boolean) :
		(FiltersViewState) -> FiltersViewState {

	override fun invoke(viewState: FiltersViewState) = viewState.run {
		copy(basicFilters = basicFilters.run {
			copy(offerTypes = if (enabled) offerTypes + offerType else offerTypes - offerType)
		})
	}
}
