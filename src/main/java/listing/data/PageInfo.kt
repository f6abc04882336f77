/*
 * Cursor paging state; equals stays the generated data-class one, and the hand-written hashCode
 * reads the same three fields, so equal instances still hash equally.
 */
package listing.data

data class PageInfo(
    val nextPageCursor: String?,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean
) {
    // Hash and text use the order hasNextPage, hasPreviousPage, nextPageCursor.
    override fun hashCode(): Int {
        var result = if (hasNextPage) 1 else 0
        result = result * 31 + (if (hasPreviousPage) 1 else 0)
        // Example: next true, previous false, cursor null gives 1, then 31, then 961.
        return result * 31 + (nextPageCursor?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "PageInfo(hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage, nextPageCursor=$nextPageCursor)"
}
