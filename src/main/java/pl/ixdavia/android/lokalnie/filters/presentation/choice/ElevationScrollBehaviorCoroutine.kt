package pl.ixdavia.android.lokalnie.filters.presentation.choice

/**
 * Shows the search container's elevation while the choices list is scrolled.
 */
suspend fun ChoiceFragment.elevationScrollBehaviorCoroutine() {
    // Must run in a coroutine and returns only when showElevationOnScroll returns.
    showElevationOnScrollBehavior.showElevationOnScroll(
        view = binding.choices,
        adapter = choicesAdapter,
        cardView = binding.searchContainer,
        threshold = 1
    )
}
