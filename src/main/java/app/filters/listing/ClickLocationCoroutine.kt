/*
 * On location click, clears focus, then emits an effect resetting categories.
 */
package app.filters.listing

internal suspend fun FiltersViewModel.clickLocationCoroutine() {
    resetFocus()
    setEffect { FilterAction.ResetCategories }
}
