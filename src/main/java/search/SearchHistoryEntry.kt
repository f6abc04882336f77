/*
 * Room entity for one search-history row, whose id defaults to generateId over phrase, category id
 * and user id.
 */
package search

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import util.generateId

/**
 * categoryName isn't an id input, and a null categoryId or userId becomes an empty string first.
 */
@Entity(tableName = "search_suggestions_history")
data class SearchHistoryEntry(
    @ColumnInfo(name = "phrase") val phrase: String,
    @ColumnInfo(name = "category_id") val categoryId: String?,
    @ColumnInfo(name = "category_name") val categoryName: String?,
    @ColumnInfo(name = "user_id") val userId: String?,
    @PrimaryKey @ColumnInfo(name = "id") val id: String = generateId(
        phrase,
        categoryId.orEmpty(),
        userId.orEmpty(),
    ),
) {
    override fun toString() =
        "SearchSuggestionHistory(phrase=$phrase, categoryId=$categoryId, categoryName=$categoryName, userId=$userId, id=$id)"
}
