/*
 * On category click, clears focus and emits an effect opening the currently selected category.
 */
package app.filters.listing

internal suspend fun FiltersViewModel.clickCategoryCoroutine() {
    resetFocus()
    setEffect { FilterAction.OpenCategory(basicFilters.category) }
}
