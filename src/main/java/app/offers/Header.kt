/*
 * Holds an optional first name and an optional occasional greeting for a header.
 */
package app.offers

data class Header(
    val firstName: String?,
    val occasionalGreeting: String?
)
