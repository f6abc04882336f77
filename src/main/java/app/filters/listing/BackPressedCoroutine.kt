/*
 * On back press, clears focus, then emits an effect that resets parameters.
 */
package app.filters.listing

internal suspend fun FiltersViewModel.backPressedCoroutine() {
    resetFocus()
    setEffect { FilterAction.ResetParameters }
}
