/*
 * Toggles the search radius, updating the shared listing params as a side effect and returning the
 * new picker state.
 */
package location.select

internal class SelectedIdStateReducer(
    private val selectedId: Int,
    private val viewModel: LocationSelectViewModel
) : (LocationSelectViewState) -> LocationSelectViewState {
    override fun invoke(state: LocationSelectViewState): LocationSelectViewState {
        // Example: with a current radius of 10, selecting 10 gives null and clears it, while
        // selecting 25 gives 25.
        val selectedRadius = if (state.selectedRadius != selectedId) selectedId else null
        viewModel.sharedListingParamsViewModel.update {
            copy(values = values.copy(basicFilters = values.basicFilters.copy(searchRadius = selectedRadius)))
        }
        return state.copy(selectedRadius = selectedRadius)
    }
}
