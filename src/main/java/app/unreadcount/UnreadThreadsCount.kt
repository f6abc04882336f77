/*
 * Holds a single thread count, which is allowed to be null.
 */
package app.unreadcount

data class UnreadThreadsCount(
    val count: Int?
)
