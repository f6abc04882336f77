/*
 * Converts ad banner network models (bar, stepper, card, carousel) into home banner UI models.
 * Along the way it turns RGB triples into Android color ints and nested action objects into Action
 * values. Each public mapper is independent and holds no state. The carousel mapper hands each
 * item to private extension functions, which drop any badge whose color has no UI counterpart.
 */
package app.banner.mapper

import android.graphics.Color
import home.banner.Action
import home.banner.Bar
import home.banner.Stepper
import home.banner.Stepper.ImageStep
import pl.ixdavia.android.lokalnie.data.networking.model.type.AdBannerCarouselBadgeColor as AdBannerBadgeColor
import app.graphql.adapters3.AdBannerBar
import app.graphql.adapters3.AdBannerCard
import app.graphql.adapters3.AdBannerCarousel
import app.graphql.adapters3.AdBannerStepper
import home.banner.Card
import home.banner.Card.IconShape.RECTANGLE
import home.banner.Card.IconShape.SQUARE
import home.banner.Carousel

internal fun toColorLabel(item: AdBannerBar): Bar {
    // Destructures the triple by position into red, green and blue. A missing color or
    // backgroundColor leaves the bar's background null; a present one becomes an opaque ARGB int,
    // e.g. (255, 0, 0) gives 0xFFFF0000.
    val color = item.color?.backgroundColor?.let { (red, green, blue) ->
        Color.rgb(red, green, blue)
    }
    return Bar(
        backgroundColor = color,
        imageUrl = item.imageUrl,
        url = item.url
    )
}

internal fun toOfferDetails(item: AdBannerStepper): Stepper {
    // Keeps the source order; an empty image list gives an empty imageSteps list.
    val images = item.images.map { entry ->
        ImageStep(
            imageUrl = entry.imageUrl,
            title = entry.title
        )
    }
    // Button and link are mapped the same way; each is null when its field or its adBannerAction
    // is absent.
    val action = item.button?.adBannerAction?.let { entry ->
        Action(
            title = entry.title,
            url = entry.url,
            iconUrl = entry.iconUrl
        )
    }
    val link = item.link?.adBannerAction?.let { entry ->
        Action(
            title = entry.title,
            url = entry.url,
            iconUrl = entry.iconUrl
        )
    }
    return Stepper(
        title = item.title,
        subtitle = item.subtitle,
        iconUrl = item.iconUrl,
        imageSteps = images,
        button = action,
        link = link
    )
}

internal fun toCard(card: AdBannerCard): Card {
    // The shape comes from the title icon's size: 40x40 gives SQUARE, a wider 80x40 gives
    // RECTANGLE, and a taller 40x80 gives null. With no title icon, both shape and iconUrl are
    // null.
    val shape = card.titleIcon?.run {
        when {
            width == height -> SQUARE
            width > height -> RECTANGLE
            else -> null
        }
    }
    val button = card.button?.adBannerAction?.let { entry ->
        Action(
            title = entry.title,
            url = entry.url,
            iconUrl = entry.iconUrl
        )
    }
    val link = card.link?.adBannerAction?.let { entry ->
        Action(
            title = entry.title,
            url = entry.url,
            iconUrl = entry.iconUrl
        )
    }
    // These three colors are read without null checks; each result is opaque.
    val (backgroundR, backgroundG, backgroundB) = card.backgroundColor.backgroundColor
    val (borderR, borderG, borderB) = card.borderColor.backgroundColor
    val (titleR, titleG, titleB) = card.titleColor.backgroundColor

    return Card(
        title = card.title,
        description = card.description,
        iconUrl = card.titleIcon?.url,
        iconShape = shape,
        button = button,
        link = link,
        backgroundColor = Color.rgb(backgroundR, backgroundG, backgroundB),
        borderColor = Color.rgb(borderR, borderG, borderB),
        titleColor = Color.rgb(titleR, titleG, titleB)
    )
}

internal fun toCarousel(item: AdBannerCarousel): Carousel {
    return Carousel(
        title = item.title,
        items = item.items.map(AdBannerCarousel.Item::toItem)
    )
}

private fun AdBannerCarousel.Item.toItem(): Carousel.Item {
    return Carousel.Item(
        title = title,
        badge = badge?.let { entry ->
            entry.toBadge() ?: return@let null
        },
        imageUrl = imageUrl,
        url = url
    )
}

private fun AdBannerCarousel.Badge.toBadge(): Carousel.Badge? {
    return color.toBadgeColor()?.let { entry ->
        Carousel.Badge(
            title = title,
            color = entry
        )
    }
}

/**
 * Only TEAL, ORANGE and PURPLE have UI counterparts. Any other constant maps to null, which makes
 * toBadge return null, so the item shows no badge.
 */
private fun AdBannerBadgeColor.toBadgeColor(): Carousel.BadgeColor? {
    return when (this) {
        AdBannerBadgeColor.TEAL -> Carousel.BadgeColor.TEAL
        AdBannerBadgeColor.ORANGE -> Carousel.BadgeColor.ORANGE
        AdBannerBadgeColor.PURPLE -> Carousel.BadgeColor.PURPLE
        else -> {
            null
        }
    }
}
