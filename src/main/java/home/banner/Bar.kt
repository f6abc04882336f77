/*
 * Bar banner with a required image, an optional link and an optional Int background color.
 */
package home.banner

data class Bar(
    val imageUrl: String,
    val url: String?,
    val backgroundColor: Int?
) : AdBanner
