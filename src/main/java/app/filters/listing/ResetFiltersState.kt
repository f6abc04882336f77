/*
 * A state reducer that returns the basic filters, parameter list and parameter input to their
 * defaults, while other view state fields are kept.
 */
package app.filters.listing

object ResetFiltersState : (FiltersViewState) -> FiltersViewState {

	override fun invoke(viewState: FiltersViewState) = viewState.run {
		copy(
				basicFilters = BasicFilters.DEFAULT,
				parameters = emptyList(),
				parametersInput = ParametersInput.EMPTY
		)
	}
}
