/*
 * Paging flags for both directions plus a nullable next-page cursor.
 */
package app.chat.model

data class PageInfo(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val nextPageCursor: String?
)
