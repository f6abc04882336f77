/*
 * Describes the listing banners response, fetched per category id, as Apollo selection lists that
 * build on each other. Colors and the title icon feed body text and banners, and banners feed the
 * root field. colorSelections is reused wherever a color object appears, in text colors and in the
 * three banner colors.
 */
package app.graphql.selections

import app.graphql.fields.ColorFields2
import app.schema.BooleanScalar
import app.schema.Color2
import app.schema.IntType
import app.schema.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Selections of ListingBannersQuery; each list is declared above the list that nests it.
 */
object ListingBannersSelections {
    /**
     * The object type of each banner, wrapped at the root as a non-null list of non-null elements.
     */
    private val bannerType = ObjectType.Builder("ListingBanner").build()
    /**
     * Used only for titleIcon, which stays nullable.
     */
    private val iconType = ObjectType.Builder("Image").build()
    /**
     * The type of each body text element, used as a required list of required elements.
     */
    private val textType = ObjectType.Builder("BannerText").build()

    /**
     * r, g and b come from ColorFields2.rgbFields and apply only when __typename reads Color.
     */
    val colorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("Color", listOf("Color")).selections(ColorFields2.rgbFields).build()
    )

    val titleIconSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("height", IntType.descriptor.notNull()).build(),
        CompiledField.Builder("width", IntType.descriptor.notNull()).build(),
        CompiledField.Builder("url", StringType.descriptor.notNull()).build()
    )

    /**
     * isBold, isHyperlink and textColor may be null; text may not.
     */
    val bodySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("isBold", BooleanScalar.type).build(),
        CompiledField.Builder("isHyperlink", BooleanScalar.type).build(),
        CompiledField.Builder("text", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("textColor", Color2.descriptor).selections(colorSelections).build()
    )

    /**
     * titleIcon, url and showAgainAfterMinTimeInDays may be null. Every other field, including
     * body and all three colors, is required.
     */
    val bannerSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("title", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("titleIcon", iconType).selections(titleIconSelections).build(),
        CompiledField.Builder("url", StringType.descriptor).build(),
        CompiledField.Builder("dismissable", BooleanScalar.type.notNull()).build(),
        CompiledField.Builder("showTimesLimit", IntType.descriptor.notNull()).build(),
        CompiledField.Builder("showAgainAfterMinTimeInDays", IntType.descriptor).build(),
        CompiledField.Builder("body", textType.notNull().list().notNull()).selections(bodySelections).build(),
        CompiledField.Builder("titleColor", Color2.descriptor.notNull()).selections(colorSelections).build(),
        CompiledField.Builder("backgroundColor", Color2.descriptor.notNull()).selections(colorSelections).build(),
        CompiledField.Builder("borderColor", Color2.descriptor.notNull()).selections(colorSelections).build()
    )

    /**
     * categoryId is not a fixed value: CompiledVariable names the operation variable of that name,
     * so the value comes from the query's variables when it runs.
     */
    val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("banners", bannerType.notNull().list().notNull())
            .arguments(listOf(CompiledArgument("categoryId", CompiledVariable("categoryId"))))
            .selections(bannerSelections).build()
    )
}
