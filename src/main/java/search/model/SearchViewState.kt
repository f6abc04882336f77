/*
 * Search screen state, with a check for whether anything can be suggested.
 */
package search.model

import app.list.EmptyListItem
import search.tracking.SearchSuggestion

data class SearchViewState(
    val historySuggestions: List<SearchSuggestion> = emptyList(),
    val filteredHistorySuggestions: List<SearchSuggestion> = emptyList(),
    val autoSuggestions: List<SearchSuggestion> = emptyList(),
    val phrase: String = "",
    val progress: Boolean = true
) {
    /**
     * With a blank phrase only full history counts; otherwise auto-suggestions and filtered
     * history both count.
     */
    fun hasNoSuggestions(): Boolean = if (phrase.isBlank()) {
        historySuggestions.isEmpty()
    } else {
        autoSuggestions.isEmpty() && filteredHistorySuggestions.isEmpty()
    }
}

/**
 * EmptyListItem follows each suggestion, and distinct() keeps only the first one: [a, b] becomes
 * [a, Empty, b].
 */
fun List<SearchSuggestion>.distinctSuggestions() =
    flatMap { listOf(SearchItem.Suggestion(it)) + EmptyListItem.INSTANCE }.distinct()
