/*
 * Defines the closed set of banner list rows. Two are stateless singletons. BannerItemMapper fills
 * four of the data rows from banner models, and the card row keeps its source model whole.
 */
package banners.ui

import app.list.ListItem
import home.banner.Action
import home.banner.Stepper
import home.banner.Card

sealed class BannerItem : ListItem {
    /**
     * Being objects, every reference is the same instance, so equality checks reduce to identity.
     */
    object PlaceholderItem : BannerItem()
    object EmptyItem : BannerItem()

    data class HeroItem(
        val imageUrl: String,
        val url: String?
    ) : BannerItem()

    data class Bar(
        val imageUrl: String,
        val backgroundColor: Int?,
        val url: String?
    ) : BannerItem()

    data class StepperItem(
        val title: String,
        val subtitle: String,
        val iconUrl: String?,
        val steps: List<Stepper.ImageStep>,
        val button: Action?,
        val link: Action?
    ) : BannerItem()

    /**
     * Holds the Card model itself instead of copying chosen fields as the other rows do.
     */
    data class CardItem(
        val card: Card
    ) : BannerItem()

    data class CarouselGroupItem(
        val title: String,
        val elements: List<CarouselItem>
    ) : BannerItem()
}
