/*
 * Holds a regulation's text and an optional link, null when absent.
 */
package app.form

data class Regulation(
    val text: String,
    val link: String?
)
