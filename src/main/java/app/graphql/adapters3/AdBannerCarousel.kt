/*
 * Holds the data of a banner carousel fragment: a title and a list of items, each with an image
 * URL, a link URL and an optional colored badge.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment
import pl.ixdavia.android.lokalnie.data.networking.model.type.AdBannerCarouselBadgeColor

data class AdBannerCarousel(
    val title: String,
    val items: List<Item>
) : Fragment.Data {
    data class Item(
        val title: String,
        val imageUrl: String,
        val url: String,
        val badge: Badge?,
    )

    data class Badge(
        val color: AdBannerCarouselBadgeColor,
        val title: String,
    )
}
