/*
 * Holds paging cursors and next/previous flags as fragment data, replacing the generated hashCode
 * and toString while keeping the generated equals.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment


data class PageInfo(
    val endCursor: String?,
    val startCursor: String?,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    ) : Fragment.Data {

    // Hashing and printing follow the schema field order, not the constructor order.
    override fun hashCode(): Int {
        // Example: hasNextPage true, with both cursors null and hasPreviousPage false, gives 1,
        // then 31, 961 and 29791; Int overflow wraps silently.
        var result = if (hasNextPage) 1 else 0
        result = result * 31 + (endCursor?.hashCode() ?: 0)
        result = result * 31 + (if (hasPreviousPage) 1 else 0)
        result = result * 31 + (startCursor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PageInfo(hasNextPage=$hasNextPage, endCursor=$endCursor, hasPreviousPage=$hasPreviousPage, startCursor=$startCursor)"
}
