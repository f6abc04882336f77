/*
 * Immutable data for a carousel AdBanner, holding a title and a list of items, each with image and
 * target URLs and an optional colored badge.
 */
package home.banner

import home.banner.AdBanner

data class Carousel(
    val title: String,
    val items: List<Item>
) : AdBanner {

    data class Item(
        val title: String,
        val badge: Badge?,
        val imageUrl: String,
        val url: String
    )

    /**
     * Badge is a plain class, so its equality is by reference, and Item's generated equals
     * compares badges only by instance.
     */
    class Badge(
        val title: String,
        val color: BadgeColor?
    )

    enum class BadgeColor { ORANGE, PURPLE, TEAL }
}
