/*
 * Describes the compiled selections of the homepage carousels query as one nested tree: a required
 * list of carousels, each carrying its title, optional subtitle and URLs, and a required list of
 * items. Every object level selects __typename beside its fragments, and each fragment lists one
 * possible type equal to its type condition. Under ListingItemV2 an item has two sibling
 * fragments. ListingAdvert holds the advert fields and an AdvertLocation, and ListingItem holds
 * the OfferInterface offer fields, an OfferLocation and an offerType.
 */
package app.graphql.selections

import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.FloatType
import app.schema.IntType
import app.schema.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Selections of HomepageCarouselsQuery, as its document selects them.
 */
object HomepageCarouselsFields {
    /**
     * Within offerType, the DescriptiveOfferType fragment again selects __typename and then one
     * nullable field per sale kind: classifiedType under Classified, endDatetime under Bidding and
     * quantityAvailable under BuyNow. thumb360 takes withBackground as the literal false, so no
     * operation variable feeds it. In both location branches city is required while lat and lon
     * are nullable floats. In prices only priceCents is required, and advertMetadata may be null
     * but, when present, must carry source.
     */
    val homepageCarouselsQuery: List<CompiledSelection> = listOf(
        CompiledField.Builder("homepageCarousels", ObjectType.Builder("GenericCarousel").build().notNull().list().notNull()).selections(listOf(
            CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
            CompiledFragment.Builder("GenericCarousel", listOf("GenericCarousel")).selections(listOf(
                CompiledField.Builder("title", StringType.descriptor.notNull()).build(),
                CompiledField.Builder("subtitle", StringType.descriptor).build(),
                CompiledField.Builder("imageUrl", StringType.descriptor).build(),
                CompiledField.Builder("moreUrl", StringType.descriptor).build(),
                CompiledField.Builder("items", ObjectType.Builder("Item").build().notNull().list().notNull()).selections(listOf(
                    CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                    CompiledFragment.Builder("ListingItemV2", listOf("ListingItemV2")).selections(listOf(
                        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                        CompiledFragment.Builder("ListingAdvert", listOf("ListingAdvert")).selections(listOf(
                            CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                            CompiledFragment.Builder("ListingAdvert", listOf("ListingAdvert")).selections(listOf(
                                CompiledField.Builder("allegroId", StringType.descriptor.notNull()).build(),
                                CompiledField.Builder("allegroUrl", StringType.descriptor.notNull()).build(),
                                CompiledField.Builder("photoUrl", StringType.descriptor.notNull()).build(),
                                CompiledField.Builder("priceCents", IntType.descriptor.notNull()).build(),
                                CompiledField.Builder("title", StringType.descriptor.notNull()).build()
                            )).build(),
                            CompiledField.Builder("location", ObjectType.Builder("Location").build().notNull()).selections(listOf(
                                CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                                CompiledFragment.Builder("AdvertLocation", listOf("AdvertLocation")).selections(listOf(
                                    CompiledField.Builder("city", StringType.descriptor.notNull()).build(),
                                    CompiledField.Builder("lat", FloatType.descriptor).build(),
                                    CompiledField.Builder("lon", FloatType.descriptor).build()
                                )).build()
                            )).build()
                        )).build(),
                        CompiledFragment.Builder("ListingItem", listOf("ListingItem")).selections(listOf(
                            CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                            CompiledFragment.Builder("OfferInterface", listOf("OfferInterface")).selections(listOf(
                                CompiledField.Builder("offerId", BinaryId.descriptor.notNull()).build(),
                                CompiledField.Builder("slug", StringType.descriptor.notNull()).build(),
                                CompiledField.Builder("mainPhoto", ObjectType.Builder("MainPhoto").build().notNull()).selections(listOf(
                                    CompiledField.Builder("thumb360", StringType.descriptor.notNull()).arguments(listOf(CompiledArgument("withBackground", false))).build()
                                )).build(),
                                CompiledField.Builder("activePromotion", StringType.descriptor.notNull()).build(),
                                CompiledField.Builder("title", StringType.descriptor.notNull()).build(),
                                CompiledField.Builder("followed", BooleanScalar.type.notNull()).build(),
                                CompiledField.Builder("prices", ObjectType.Builder("Prices").build().notNull()).selections(listOf(
                                    CompiledField.Builder("priceCents", IntType.descriptor.notNull()).build(),
                                    CompiledField.Builder("initialPriceCents", IntType.descriptor).build(),
                                    CompiledField.Builder("priceReductionPercentage", IntType.descriptor).build()
                                )).build(),
                                CompiledField.Builder("smart", BooleanScalar.type.notNull()).build(),
                                CompiledField.Builder("advertMetadata", ObjectType.Builder("AdvertMetadata").build()).selections(listOf(
                                    CompiledField.Builder("source", StringType.descriptor.notNull()).build()
                                )).build(),
                                CompiledField.Builder("contentRestrictions", StringType.descriptor).build()
                            )).build(),
                            CompiledField.Builder("location", ObjectType.Builder("Location").build().notNull()).selections(listOf(
                                CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                                CompiledFragment.Builder("OfferLocation", listOf("OfferLocation")).selections(listOf(
                                    CompiledField.Builder("city", StringType.descriptor.notNull()).build(),
                                    CompiledField.Builder("lat", FloatType.descriptor).build(),
                                    CompiledField.Builder("lon", FloatType.descriptor).build()
                                )).build()
                            )).build(),
                            CompiledField.Builder("offerType", ObjectType.Builder("OfferType").build().notNull()).selections(listOf(
                                CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                                CompiledFragment.Builder("DescriptiveOfferType", listOf("DescriptiveOfferType")).selections(listOf(
                                    CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                                    CompiledFragment.Builder("Classified", listOf("Classified")).selections(listOf(
                                        CompiledField.Builder("classifiedType", StringType.descriptor).build()
                                    )).build(),
                                    CompiledFragment.Builder("Bidding", listOf("Bidding")).selections(listOf(
                                        CompiledField.Builder("endDatetime", StringType.descriptor).build()
                                    )).build(),
                                    CompiledFragment.Builder("BuyNow", listOf("BuyNow")).selections(listOf(
                                        CompiledField.Builder("quantityAvailable", StringType.descriptor).build()
                                    )).build()
                                )).build()
                            )).build()
                        )).build()
                    )).build()
                )).build()
            )).build()
        )).build()
    )
}
