/*
 * Turns backend results and stored history entries into the same SearchSuggestion shape so both
 * can be shown alike; the overload is chosen by argument type.
 */
package search.suggestions

import app.graphql2.ListingSearchSuggestionQuery
import search.SearchHistoryEntry
import search.tracking.SearchSuggestion

/**
 * Network suggestions and stored history entries as SearchSuggestion.
 */
class SuggestionsMapper {

    /**
     * A backend category id is turned into a String with toString, the form Category's id takes.
     */
    fun map(data: ListingSearchSuggestionQuery.Data): List<SearchSuggestion> =
        data.listingSearchSuggestions.map { suggestion ->
            SearchSuggestion(
                phrase = suggestion.phrase,
                category = suggestion.category?.let { SearchSuggestion.Category(id = it.id.toString(), name = it.name) },
            )
        }

    fun map(entries: List<SearchHistoryEntry>): List<SearchSuggestion> =
        entries.map { entry ->
            SearchSuggestion(
                phrase = entry.phrase,
                category = if (entry.categoryId != null && entry.categoryName != null) {
                    // Both the id and the name must be stored; with either null, say an id but no
                    // name, the suggestion carries no category.
                    SearchSuggestion.Category(id = entry.categoryId, name = entry.categoryName)
                } else {
                    null
                },
            )
        }
}
