/*
 * A state reducer that overwrites the filters, parameter list and parameter input with the given
 * values. The available offer conditions and radiuses are taken from the page info.
 */
package app.filters.listing

import app.offer.Attribute
import app.text.SharedListingParamsViewState

internal class SetStateUpdate(private val pageInfo: SharedListingParamsViewState?,
							   private val basicFilters: BasicFilters,
							   private val filterItems: List<Attribute>,
							   private val parameters: ParametersInput) :
		(FiltersViewState) -> FiltersViewState {

	override fun invoke(viewState: FiltersViewState) = viewState.copy(
			basicFilters = basicFilters,
			availableOfferConditions = pageInfo?.availableOfferConditions ?: emptyList(),
			availableRadiuses = pageInfo?.availableRadiuses ?: emptyList(),
			parameters = filterItems,
			parametersInput = parameters
	)
}
