/*
 * Paging state; EMPTY means no next or previous page and no cursor.
 */
package billing

data class PageInfo(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val nextPageCursor: String?
) {

    companion object {
        val EMPTY = PageInfo(false, false, null)
    }
}
