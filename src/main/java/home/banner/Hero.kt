/*
 * Hero banner with a required image and an optional link target.
 */
package home.banner

data class Hero(
    val imageUrl: String,
    val url: String?
) : AdBanner
