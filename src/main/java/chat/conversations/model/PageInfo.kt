/*
 * Paging state with direction flags and an optional cursor; EMPTY means there are no further pages
 * in either direction.
 */
package chat.conversations.model

data class PageInfo(
        val hasNextPage: Boolean,
        val hasPreviousPage: Boolean,
        val nextPageCursor: String?,
) {

    companion object {

        val EMPTY: PageInfo = PageInfo(nextPageCursor = null, hasNextPage = false, hasPreviousPage = false)
    }
}
