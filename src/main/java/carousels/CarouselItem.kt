/*
 * Sealed carousel list items: a loading placeholder object, or an offers carousel with title,
 * optional subtitle, image, more-link and nested items.
 */
package carousels

import app.list.ListItem

sealed class CarouselItem : ListItem {

    object LoadingItem : CarouselItem()

    data class CarouselOffersItem(
        val title: String,
        val subtitle: String?,
        val imageUrl: String?,
        val moreUrl: String?,
        val items: List<ListItem>
    ) : CarouselItem()
}
