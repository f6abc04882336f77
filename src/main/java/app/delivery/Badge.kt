/*
 * Pairs display text with a background color held as an Int.
 */
package app.delivery

data class Badge(
    val text: String,
    val backgroundColor: Int
)
