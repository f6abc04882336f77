/*
 * Banner element with an optional title, target URL and icon image.
 */
package home.banner

data class Action(
    val title: String?,
    val url: String?,
    val iconUrl: String?
)
