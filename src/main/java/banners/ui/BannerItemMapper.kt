/*
 * Converts one banner model into its list row by matching its runtime subtype. JvmName lets Java
 * callers reach the function as BannerItemMapper.toBannerItem.
 */
@file:JvmName("BannerItemMapper")

package banners.ui

import home.banner.AdBanner
import home.banner.Bar
import home.banner.Hero
import home.banner.Stepper
import home.banner.Card
import home.banner.Carousel

fun toBannerItem(adBanner: AdBanner): BannerItem {
    // The when is returned as an expression, so it compiles only if these five type checks cover
    // every AdBanner subtype. A new subtype breaks the build until a branch is added here.
    // Carousel items are copied one by one into CarouselItem rows.
    return when(adBanner) {
        is Bar -> BannerItem.Bar(adBanner.imageUrl, adBanner.backgroundColor, adBanner.url)
        is Stepper -> BannerItem.StepperItem(
            title = adBanner.title,
            subtitle = adBanner.subtitle,
            iconUrl = adBanner.iconUrl,
            steps = adBanner.imageSteps,
            button = adBanner.button,
            link = adBanner.link
        )
        is Carousel -> BannerItem.CarouselGroupItem(
            title = adBanner.title,
            elements = adBanner.items.map { CarouselItem(it.title, it.badge, it.imageUrl, it.url) }
        )
        is Hero -> BannerItem.HeroItem(adBanner.imageUrl, adBanner.url)
        is Card -> BannerItem.CardItem(adBanner)
    }
}
