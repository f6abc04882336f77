/*
 * Describes the homepageTordeLix response as one Apollo selection tree: a list of AdBanner values
 * whose members differ in shape. The top level selects __typename and then one inline fragment per
 * member type: Stepper, Carousel, Hero, Bar and Card. Only the fragment whose type condition
 * matches the arriving __typename applies to an element. Some sub-shapes repeat inline rather than
 * being shared. The AdBannerAction title, iconUrl and url appear under every button and link, and
 * the Color r, g and b appear under every color object.
 */
package app.graphql.selections

import app.schema.IntType
import app.schema.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Selections of HomepageAdBannerQuery, as its document selects them.
 */
object HomepageTordeLixFields {
    /**
     * Each banner type nests its fields two levels deep: an outer fragment on the type, which
     * selects __typename again, and an inner fragment on the same type that holds the fields. For
     * example, an element whose __typename is AdBannerHero matches only the Hero fragments and
     * yields a required imageUrl and url. button, link, badge and titleIcon may be null, while
     * color, titleColor, backgroundColor and borderColor may not. A button or link reaches its
     * title and url only when its own __typename is AdBannerAction.
     */
    val homepageTordeLixQuery: List<CompiledSelection> = listOf(
        CompiledField.Builder("homepageTordeLix", ObjectType.Builder("AdBanner").build().notNull().list().notNull()).selections(listOf(
            CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
            CompiledFragment.Builder("AdBannerStepper", listOf("AdBannerStepper")).selections(listOf(
                CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                CompiledFragment.Builder("AdBannerStepper", listOf("AdBannerStepper")).selections(listOf(
                    CompiledField.Builder("button", ObjectType.Builder("Button").build()).selections(listOf(
                        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                        CompiledFragment.Builder("AdBannerAction", listOf("AdBannerAction")).selections(listOf(
                            CompiledField.Builder("title", StringType.descriptor.notNull()).build(),
                            CompiledField.Builder("iconUrl", StringType.descriptor).build(),
                            CompiledField.Builder("url", StringType.descriptor.notNull()).build()
                        )).build()
                    )).build(),
                    CompiledField.Builder("iconUrl", StringType.descriptor).build(),
                    CompiledField.Builder("images", ObjectType.Builder("Image").build().notNull().list().notNull()).selections(listOf(
                        CompiledField.Builder("imageUrl", StringType.descriptor.notNull()).build(),
                        CompiledField.Builder("title", StringType.descriptor.notNull()).build()
                    )).build(),
                    CompiledField.Builder("link", ObjectType.Builder("Link").build()).selections(listOf(
                        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                        CompiledFragment.Builder("AdBannerAction", listOf("AdBannerAction")).selections(listOf(
                            CompiledField.Builder("title", StringType.descriptor.notNull()).build(),
                            CompiledField.Builder("iconUrl", StringType.descriptor).build(),
                            CompiledField.Builder("url", StringType.descriptor.notNull()).build()
                        )).build()
                    )).build(),
                    CompiledField.Builder("subtitle", StringType.descriptor.notNull()).build(),
                    CompiledField.Builder("title", StringType.descriptor.notNull()).build()
                )).build()
            )).build(),
            CompiledFragment.Builder("AdBannerCarousel", listOf("AdBannerCarousel")).selections(listOf(
                CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                CompiledFragment.Builder("AdBannerCarousel", listOf("AdBannerCarousel")).selections(listOf(
                    CompiledField.Builder("title", StringType.descriptor.notNull()).build(),
                    CompiledField.Builder("items", ObjectType.Builder("Item").build().notNull().list().notNull()).selections(listOf(
                        CompiledField.Builder("title", StringType.descriptor.notNull()).build(),
                        CompiledField.Builder("imageUrl", StringType.descriptor.notNull()).build(),
                        CompiledField.Builder("url", StringType.descriptor.notNull()).build(),
                        CompiledField.Builder("badge", ObjectType.Builder("Badge").build()).selections(listOf(
                            CompiledField.Builder("color", StringType.descriptor.notNull()).build(),
                            CompiledField.Builder("title", StringType.descriptor.notNull()).build()
                        )).build()
                    )).build()
                )).build()
            )).build(),
            CompiledFragment.Builder("AdBannerHero", listOf("AdBannerHero")).selections(listOf(
                CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                CompiledFragment.Builder("AdBannerHero", listOf("AdBannerHero")).selections(listOf(
                    CompiledField.Builder("imageUrl", StringType.descriptor.notNull()).build(),
                    CompiledField.Builder("url", StringType.descriptor.notNull()).build()
                )).build()
            )).build(),
            CompiledFragment.Builder("AdBannerBar", listOf("AdBannerBar")).selections(listOf(
                CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                CompiledFragment.Builder("AdBannerBar", listOf("AdBannerBar")).selections(listOf(
                    CompiledField.Builder("imageUrl", StringType.descriptor.notNull()).build(),
                    CompiledField.Builder("url", StringType.descriptor.notNull()).build(),
                    CompiledField.Builder("color", ObjectType.Builder("AdBannerCarouselBadgeColor").build().notNull()).selections(listOf(
                        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                        CompiledFragment.Builder("Color", listOf("Color")).selections(listOf(
                            CompiledField.Builder("r", IntType.descriptor.notNull()).build(),
                            CompiledField.Builder("g", IntType.descriptor.notNull()).build(),
                            CompiledField.Builder("b", IntType.descriptor.notNull()).build()
                        )).build()
                    )).build()
                )).build()
            )).build(),
            CompiledFragment.Builder("AdBannerCard", listOf("AdBannerCard")).selections(listOf(
                CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                CompiledFragment.Builder("AdBannerCard", listOf("AdBannerCard")).selections(listOf(
                    CompiledField.Builder("button", ObjectType.Builder("Button").build()).selections(listOf(
                        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                        CompiledFragment.Builder("AdBannerAction", listOf("AdBannerAction")).selections(listOf(
                            CompiledField.Builder("title", StringType.descriptor.notNull()).build(),
                            CompiledField.Builder("iconUrl", StringType.descriptor).build(),
                            CompiledField.Builder("url", StringType.descriptor.notNull()).build()
                        )).build()
                    )).build(),
                    CompiledField.Builder("description", StringType.descriptor.notNull()).build(),
                    CompiledField.Builder("link", ObjectType.Builder("Link").build()).selections(listOf(
                        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                        CompiledFragment.Builder("AdBannerAction", listOf("AdBannerAction")).selections(listOf(
                            CompiledField.Builder("title", StringType.descriptor.notNull()).build(),
                            CompiledField.Builder("iconUrl", StringType.descriptor).build(),
                            CompiledField.Builder("url", StringType.descriptor.notNull()).build()
                        )).build()
                    )).build(),
                    CompiledField.Builder("title", StringType.descriptor.notNull()).build(),
                    CompiledField.Builder("titleIcon", ObjectType.Builder("TitleIcon").build()).selections(listOf(
                        CompiledField.Builder("height", IntType.descriptor.notNull()).build(),
                        CompiledField.Builder("width", IntType.descriptor.notNull()).build(),
                        CompiledField.Builder("url", StringType.descriptor.notNull()).build()
                    )).build(),
                    CompiledField.Builder("titleColor", ObjectType.Builder("TitleColor").build().notNull()).selections(listOf(
                        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                        CompiledFragment.Builder("Color", listOf("Color")).selections(listOf(
                            CompiledField.Builder("r", IntType.descriptor.notNull()).build(),
                            CompiledField.Builder("g", IntType.descriptor.notNull()).build(),
                            CompiledField.Builder("b", IntType.descriptor.notNull()).build()
                        )).build()
                    )).build(),
                    CompiledField.Builder("backgroundColor", ObjectType.Builder("BackgroundColor").build().notNull()).selections(listOf(
                        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                        CompiledFragment.Builder("Color", listOf("Color")).selections(listOf(
                            CompiledField.Builder("r", IntType.descriptor.notNull()).build(),
                            CompiledField.Builder("g", IntType.descriptor.notNull()).build(),
                            CompiledField.Builder("b", IntType.descriptor.notNull()).build()
                        )).build()
                    )).build(),
                    CompiledField.Builder("borderColor", ObjectType.Builder("BorderColor").build().notNull()).selections(listOf(
                        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                        CompiledFragment.Builder("Color", listOf("Color")).selections(listOf(
                            CompiledField.Builder("r", IntType.descriptor.notNull()).build(),
                            CompiledField.Builder("g", IntType.descriptor.notNull()).build(),
                            CompiledField.Builder("b", IntType.descriptor.notNull()).build()
                        )).build()
                    )).build()
                )).build()
            )).build()
        )).build()
    )
}
