package search

import util.generateId

/**
 * The default id comes from phrase, categoryId and userId only, with nulls counted as empty.
 */
data class SearchHistoryEntry(
    val phrase: String,
    val categoryId: String?,
    val categoryName: String?,
    val userId: String?,
    val id: String = generateId(
        phrase,
        categoryId.orEmpty(),
        userId.orEmpty(),
    ),
) {
    override fun toString() =
        "SearchSuggestionHistory(phrase=$phrase, categoryId=$categoryId, categoryName=$categoryName, userId=$userId, id=$id)"
}
