/*
 * A state reducer that empties the auto-suggestions and keeps every other field.
 */
package search.model

internal object ResetSuggestions : (SearchViewState) -> SearchViewState {
    override fun invoke(state: SearchViewState) = state.copy(autoSuggestions = emptyList())
}
