/*
 * A state reducer that stores the raw from and to price texts together with the validation
 * result's per-side validity flags and error type. Both price fields of the basic filters are
 * replaced at once.
 */
package app.filters.listing

import validation.RangeInputValidationResult

class PriceRangeUpdate(private val fromValue: String,
							   private val toValue: String,
							   private val interval: RangeInputValidationResult) :
		(FiltersViewState) -> FiltersViewState {

	override fun invoke(viewState: FiltersViewState) = viewState.run {
		copy(basicFilters = basicFilters.copy(
				priceRange = BasicFilters.PriceRange(fromValue, toValue),
				priceRangeValidation = BasicFilters.PriceRangeValidation(
						interval.isFromInputValid,
						interval.isToInputValid,
						interval.errorType
				)
		))
	}
}
