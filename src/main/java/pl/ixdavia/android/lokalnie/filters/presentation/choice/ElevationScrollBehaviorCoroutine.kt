package pl.ixdavia.android.lokalnie.filters.presentation.choice

/**
 * Shows the search container's elevation while the choices list is scrolled.
 */
suspend fun ChoiceFragment.elevationScrollBehaviorCoroutine() {
    // Must run in a coroutine and returns only when showElevationOnScroll returns.
    showElevationOnScrollBehavior.showElevationOnScroll(
        recyclerView = binding.choices,
        adapter = choicesAdapter,
        elevatedView = binding.searchContainer,
        1
    )
}
