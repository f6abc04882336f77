/*
 * A state reducer that toggles the search radius. For example, with the radius at 5, id 5 gives
 * null and id 10 gives 10.
 */
package app.filters.listing

class SetSelectedIdUpdate(private val id: Int) : (FiltersViewState) -> FiltersViewState {

	override fun invoke(viewState: FiltersViewState) = viewState.run {
		copy(basicFilters = basicFilters.run {
			copy(searchRadius = if (searchRadius == null || searchRadius != id) id else null)
		})
	}
}
