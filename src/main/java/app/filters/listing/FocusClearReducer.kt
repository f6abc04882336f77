/*
 * Clears focusOnPriceRange and leaves the rest of the state as it is.
 */
package app.filters.listing

object FocusClearReducer : (FiltersViewState) -> FiltersViewState {
    override fun invoke(prevState: FiltersViewState): FiltersViewState {
        return prevState.copy(focusOnPriceRange = false)
    }
}
