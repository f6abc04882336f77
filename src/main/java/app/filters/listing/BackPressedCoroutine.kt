package app.filters.listing

/**
 * Clears focus first, then asks the view to reset parameters.
 */
private suspend fun FiltersViewModel.backPressedCoroutine() {
    resetFocus()
    setEffect { FilterAction.ResetParameters }
}
