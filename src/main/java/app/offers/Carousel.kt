/*
 * Describes a titled carousel with an optional subtitle, image and more-link, plus its listing
 * items.
 */
package app.offers

import listing.data.ListingItemData

data class Carousel(
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
    val moreUrl: String?,
    val items: List<ListingItemData>
)
