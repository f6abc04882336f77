/*
 * Holds a suggested search phrase and an optional category identified by id and name.
 */
package search.tracking

data class SearchSuggestion(
    val phrase: String,
    val category: Category?
) {
    data class Category(
        val id: String,
        val name: String
    )
}
