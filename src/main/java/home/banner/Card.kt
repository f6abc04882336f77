/*
 * Immutable data for a card-style AdBanner, holding text, an optional icon and its shape, optional
 * button and link actions, and Int colors.
 */
package home.banner

import home.banner.Action
import home.banner.AdBanner

data class Card(
    val title: String,
    val description: String,
    val iconUrl: String?,
    val iconShape: IconShape?,
    val button: Action?,
    val link: Action?,
    val backgroundColor: Int,
    val borderColor: Int,
    val titleColor: Int
) : AdBanner {
    enum class IconShape {
        SQUARE, RECTANGLE;

        companion object
    }
}
