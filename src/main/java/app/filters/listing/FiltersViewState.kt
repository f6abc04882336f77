/*
 * Holds what the filters screen renders: basic filters, choices, parameter attributes with user
 * input, and load state.
 */
package app.filters.listing

import app.core.error.AppError
import app.offer.Attribute
import app.offer.OfferCondition2

/**
 * Defaults describe a loading screen, with progress true and every list and input empty.
 */
data class FiltersViewState(
    val basicFilters: BasicFilters = BasicFilters.DEFAULT,
    val availableOfferConditions: List<OfferCondition2> = emptyList(),
    val availableRadiuses: List<Int> = emptyList(),
    val parameters: List<Attribute> = emptyList(),
    val parametersInput: ParametersInput = ParametersInput.EMPTY,
    val focusOnPriceRange: Boolean = false,
    val progress: Boolean = true,
    val error: AppError? = null
)
