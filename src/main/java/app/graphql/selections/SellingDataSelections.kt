/*
 * Describes the response shape of the selling dashboard as Apollo compiled selections: a nullable
 * EU tax restriction block and a non-null list of non-null sellingData entries. Each entry is
 * resolved by __typename into one of nine item kinds: info text, statistics, offers, orders, or
 * one of five banner kinds. Each kind's fields are built from shared field lists. Leaf lists come
 * first because object properties initialise in declaration order, and sellingDataRootSelections
 * at the end ties them together.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.graphql.fields.AdBannerCardSelections
import app.graphql.fields.AdBannerCarouselSelections
import app.graphql.fields.AdBannerSelections
import app.graphql.fields.ColorFields
import app.graphql.fields.ImageUrlFields
import app.graphql.fields.LinkBlockFields
import app.graphql.fields.OfferFields2
import app.graphql.fields.OrderFields
import app.schema.EuTaxResidencyRestriction
import app.schema.IntType
import app.schema.MyOffer
import app.schema.OrderType
import app.schema.SellingData
import app.schema.StringType

// Compiled selection sets for the selling dashboard data and its item types.
object SellingDataSelections {
    /**
     * The restriction block takes the shared LinkBlockFields fields only when its __typename is
     * EuTaxResidencyRestriction.
     */
    @JvmField
    val euTaxSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("EuTaxResidencyRestriction", listOf("EuTaxResidencyRestriction")).selections(LinkBlockFields.fields).build()
    ))

    /**
     * InfoItem selects one nullable text field.
     */
    @JvmField
    val infoItemSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("text", StringType.descriptor).build()
    )

    /**
     * All five statistic fields are non-null, so a SellingStatistics entry must carry both titles
     * and all three counts.
     */
    @JvmField
    val sellingStatisticsSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("title", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("subtitle", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("views", IntType.descriptor.notNull()).build(),
        CompiledField.Builder("follows", IntType.descriptor.notNull()).build(),
        CompiledField.Builder("messages", IntType.descriptor.notNull()).build()
    ))

    /**
     * Each offer gets OfferFields2.offerSelections only when its __typename is MyOffer.
     */
    @JvmField
    val myOfferSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("MyOffer", listOf("MyOffer")).selections(OfferFields2.offerSelections).build()
    ))

    /**
     * offers is declared [MyOffer!]!, so an empty list is allowed but a null list or null element
     * is not.
     */
    @JvmField
    val myOffersSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("offers", MyOffer.type.notNull().list().notNull()).selections(myOfferSelections).build()
    )

    /**
     * Each order gets OrderFields.orderSelections only when its __typename is Order.
     */
    @JvmField
    val orderSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("Order", listOf("Order")).selections(OrderFields.orderSelections).build()
    ))

    /**
     * Same non-null list rule as offers: [Order!]!.
     */
    @JvmField
    val ordersSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("orders", OrderType.type.notNull().list().notNull()).selections(orderSelections).build()
    )

    /**
     * Each banner list repeats __typename and a fragment on the same type it is nested under, so
     * its shared fields apply once the entry's typename has matched at both levels. Stepper takes
     * AdBannerCardSelections.fields, whereas AdBannerCard below takes AdBannerSelections.fields.
     */
    @JvmField
    val adBannerStepperSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("AdBannerStepper", listOf("AdBannerStepper")).selections(AdBannerCardSelections.fields).build()
    ))

    /**
     * Carousel banners draw their fields from AdBannerCarouselSelections.fields.
     */
    @JvmField
    val adBannerCarouselSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("AdBannerCarousel", listOf("AdBannerCarousel")).selections(AdBannerCarouselSelections.fields).build()
    ))

    /**
     * Hero banners draw their fields from ImageUrlFields.imageUrlSelections.
     */
    @JvmField
    val adBannerHeroSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("AdBannerHero", listOf("AdBannerHero")).selections(ImageUrlFields.imageUrlSelections).build()
    ))

    /**
     * Bar banners draw their fields from ColorFields.colorFields.
     */
    @JvmField
    val adBannerBarSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("AdBannerBar", listOf("AdBannerBar")).selections(ColorFields.colorFields).build()
    ))

    /**
     * Card banners draw their fields from AdBannerSelections.fields.
     */
    @JvmField
    val adBannerCardSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("AdBannerCard", listOf("AdBannerCard")).selections(AdBannerSelections.fields).build()
    ))

    /**
     * Per-entry selection. Each fragment names one possible type, so an entry with __typename
     * Orders, for example, gets only the orders list. A typename outside the nine gets __typename
     * alone. Adding an item kind needs a fragment here and its own nested list above.
     */
    @JvmField
    val sellingDataFragmentSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("InfoItem", listOf("InfoItem")).selections(infoItemSelections).build(),
        CompiledFragment.Builder("SellingStatistics", listOf("SellingStatistics")).selections(sellingStatisticsSelections).build(),
        CompiledFragment.Builder("MyOffers", listOf("MyOffers")).selections(myOffersSelections).build(),
        CompiledFragment.Builder("Orders", listOf("Orders")).selections(ordersSelections).build(),
        CompiledFragment.Builder("AdBannerStepper", listOf("AdBannerStepper")).selections(adBannerStepperSelections).build(),
        CompiledFragment.Builder("AdBannerCarousel", listOf("AdBannerCarousel")).selections(adBannerCarouselSelections).build(),
        CompiledFragment.Builder("AdBannerHero", listOf("AdBannerHero")).selections(adBannerHeroSelections).build(),
        CompiledFragment.Builder("AdBannerBar", listOf("AdBannerBar")).selections(adBannerBarSelections).build(),
        CompiledFragment.Builder("AdBannerCard", listOf("AdBannerCard")).selections(adBannerCardSelections).build()
    ))

    /**
     * Root fields: euTaxResidencyRestriction is nullable, while sellingData is declared
     * [SellingData!]!. The dashboard list must be present, though it may be empty.
     */
    @JvmField
    val sellingDataRootSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("euTaxResidencyRestriction", EuTaxResidencyRestriction.type).selections(euTaxSelections).build(),
        CompiledField.Builder("sellingData", SellingData.type.notNull().list().notNull()).selections(sellingDataFragmentSelections).build()
    ))
}
