package search.model

/**
 * Shows the history entries that contain the phrase (case ignored) as the filtered history.
 */
internal class StateUpdater(
    private val phrase: String,
    private val kind: Int,
) : (SearchViewState) -> SearchViewState {
    override fun invoke(state: SearchViewState): SearchViewState =
        state.copy(filteredHistorySuggestions = state.historySuggestions.filter { it.phrase.contains(phrase, ignoreCase = true) })
}
