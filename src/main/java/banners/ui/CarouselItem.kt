/*
 * One card inside a carousel row, built for each source item by BannerItemMapper.
 */
package banners.ui

import app.list.ListItem
import home.banner.Carousel

data class CarouselItem(
    val title: String,
    val badge: Carousel.Badge?,
    val imageUrl: String,
    val url: String?
) : ListItem
