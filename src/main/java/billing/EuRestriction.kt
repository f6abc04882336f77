/*
 * Holds a title, a description, and a link's title and URL for a restriction notice.
 */
package billing

data class EuRestriction(
    val title: String,
    val description: String,
    val linkTitle: String,
    val linkUrl: String
)
