/*
 * Describes one page of homepage listing items in the Relay-style connection shape: edges that
 * each hold a node and a cursor, plus pageInfo for paging. The page is chosen by the first, after
 * and location variables. Each node is read through fragments picked by __typename: offer fields
 * come through OfferInterface. The node also carries a location and an offer type, whose fields
 * depend on whether that type is Classified, Bidding or BuyNow.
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
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Selections of HomepageListingQuery, as its document selects them.
 */
object ListingItemsFields {
    /**
     * homepageListingItems, edges, each node and each cursor may be null, while edge elements may
     * not. thumb360 is always requested with withBackground set to the literal false, not a
     * variable. location and offerType are selected on the node directly, outside the
     * OfferInterface fragment, and both are required. For offerType, __typename is read at two
     * levels. For example, a Bidding type passes the DescriptiveOfferType fragment and then yields
     * only endDatetime. In prices only priceCents is required. In pageInfo the cursors may be
     * null, but hasNextPage and hasPreviousPage may not.
     */
    val homepageListingItemsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("homepageListingItems", ObjectType.Builder("HomepageListingItems").build()).arguments(listOf(CompiledArgument("first", CompiledVariable("first")), CompiledArgument("after", CompiledVariable("after")), CompiledArgument("location", CompiledVariable("location")))).selections(listOf(
            CompiledField.Builder("edges", ObjectType.Builder("Edge").build().notNull().list()).selections(listOf(
                CompiledField.Builder("node", ObjectType.Builder("Node").build()).selections(listOf(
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
                            CompiledField.Builder("lat", FloatType.descriptor.notNull()).build(),
                            CompiledField.Builder("lon", FloatType.descriptor.notNull()).build()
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
                )).build(),
                CompiledField.Builder("cursor", StringType.descriptor).build()
            )).build(),
            CompiledField.Builder("pageInfo", ObjectType.Builder("PageInfo").build().notNull()).selections(listOf(
                CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
                CompiledFragment.Builder("PageInfo", listOf("PageInfo")).selections(listOf(
                    CompiledField.Builder("hasNextPage", BooleanScalar.type.notNull()).build(),
                    CompiledField.Builder("endCursor", StringType.descriptor).build(),
                    CompiledField.Builder("hasPreviousPage", BooleanScalar.type.notNull()).build(),
                    CompiledField.Builder("startCursor", StringType.descriptor).build()
                )).build()
            )).build()
        )).build()
    )
}
