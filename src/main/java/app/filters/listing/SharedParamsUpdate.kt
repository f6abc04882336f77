/*
 * Builds new shared listing params from the captured filter state, repairing invalid input before
 * it is shared. If both sides of a range are invalid, it falls back to the value already held in
 * params. If one side is invalid, that side is emptied. Valid input passes through unchanged. The
 * price range and every modified parameter range follow this scheme. The state supplies the basic
 * filters and the parameter input, while the remaining shared values come from the incoming
 * params.
 */
package app.filters.listing

import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel

internal class SharedParamsUpdate(private val viewModel: FiltersViewModel,
								 private val state: FiltersViewState) :
		(SharedListingParamsViewModel.Params) -> SharedListingParamsViewModel.Params {

	override fun invoke(params: SharedListingParamsViewModel.Params) = state.run {
		val priceRange = basicFilters.priceRange
		val previousPriceRange = params.values.basicFilters.priceRange
		val priceRangeValidation = basicFilters.priceRangeValidation
		val defaultPriceRangeValidation = BasicFilters.PriceRangeValidation.DEFAULT
		val isFromPriceInputValid = priceRangeValidation.isFromInputValid
		val isToPriceInputValid = priceRangeValidation.isToInputValid

		val newPriceRange: BasicFilters
		// Both sides invalid: the price range already in params is reused. Every repairing branch
		// resets validation to default, so no error flag is carried over.
		if (!isFromPriceInputValid && !isToPriceInputValid) {
			newPriceRange = basicFilters.copy(
					priceRange = previousPriceRange,
					priceRangeValidation = defaultPriceRangeValidation
			)
		} else if (!isFromPriceInputValid) {
			// Only from is invalid. For example, from invalid with to "100" is shared as ("",
			// "100").
			newPriceRange = basicFilters.copy(
					priceRange = BasicFilters.PriceRange("", priceRange.toValue),
					priceRangeValidation = defaultPriceRangeValidation
			)
		} else if (!isToPriceInputValid) {
			newPriceRange = basicFilters.copy(
					priceRange = BasicFilters.PriceRange(priceRange.fromValue, ""),
					priceRangeValidation = defaultPriceRangeValidation
			)
		} else {
			// Both sides are valid, so the state's filters are shared as they are.
			newPriceRange = basicFilters.copy()
		}

		val userNewPriceRangeFilters = state.parametersInput.modifiedRange
		val previousPriceRangeFilters = params.values.parameters.modifiedRange

		val priceFiltersPassingValidation: MutableMap<ParametersInput.Parameter,
				ParametersInput.RangeInput> = mutableMapOf()
		// Keeps only the ranges whose sides are both invalid.
		for ((key1, value1) in userNewPriceRangeFilters)
			if (!value1.isFromInputValid && !value1.isToInputValid)
				priceFiltersPassingValidation[key1] = value1
		val priceFiltersPassingValidationKeys = priceFiltersPassingValidation.keys

		val savedValidFilters: MutableMap<ParametersInput.Parameter,
				ParametersInput.RangeInput> = mutableMapOf()
		// For those keys, the range previously held in params is restored. A key that params never
		// held drops out of the result.
		for ((key1, value1) in previousPriceRangeFilters)
			if (priceFiltersPassingValidationKeys.contains(key1))
				savedValidFilters[key1] = value1

		val allPriceFiltersPassingValidation: MutableMap<ParametersInput.Parameter,
				ParametersInput.RangeInput> = mutableMapOf()
		// Ranges with at least one invalid side. These keys are all excluded from the user's
		// ranges below.
		for ((key1, value1) in userNewPriceRangeFilters)
			if (!value1.isFromInputValid || !value1.isToInputValid)
				allPriceFiltersPassingValidation[key1] = value1

		val priceFiltersToClearAfterCancel: MutableMap<ParametersInput.Parameter,
				ParametersInput.RangeInput> = mutableMapOf()
		for ((key1, value1) in allPriceFiltersPassingValidation) {
			// Exactly one side is invalid and the other side is valid and non-blank. For example,
			// from invalid with to "50" is kept, but with to "" the range feeds no map and is
			// dropped.
			if (!value1.isFromInputValid && value1.isToInputValid && !value1.toValue.isBlank() ||
					value1.isFromInputValid && !value1.fromValue.isBlank() && !value1.isToInputValid)
				priceFiltersToClearAfterCancel[key1] = value1
		}

		// The invalid side of a partially valid range is emptied
		val clearedPriceFilters = priceFiltersToClearAfterCancel.map { (key1, value1) ->
			val changedValue: ParametersInput.RangeInput = if (!value1.isFromInputValid)
				// Marking the emptied side as valid leaves the range fully valid.
				value1.copy(
						fromValue = "",
						isFromInputValid = true
				)
			else if (!value1.isToInputValid)
				value1.copy(
						toValue = "",
						isToInputValid = true
				)
			else
				value1.copy()

			Pair(key1, changedValue)
		}

		// User ranges with both sides valid pass through unchanged.
		val userParametersNoPriceRange = userNewPriceRangeFilters - allPriceFiltersPassingValidation.keys

		// Valid user ranges, restored ranges and cleared ranges have disjoint keys, so filling
		// result in this order overwrites nothing.
		val result: MutableMap<ParametersInput.Parameter, ParametersInput.RangeInput> = mutableMapOf()
		result += userParametersNoPriceRange
		result += savedValidFilters

		// toMap(result) puts the cleared pairs into result and returns it. Choices and the other
		// parameter input fields come from the state.
		val mainParams = params.values.copy(
				basicFilters = newPriceRange,
				parameters = parametersInput.copy(modifiedRange = clearedPriceFilters.toMap(result))
		)

		SharedListingParamsViewModel.Params.fromValues(mainParams)
	}
}
