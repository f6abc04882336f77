/*
 * Requests one page of the items the user follows, with first and after as page size and cursor.
 * Both variables are Optional, so serializeVariables sends only the ones that are Present, and an
 * omitted variable stays distinct from an explicit null. FollowingItemsAdapter reads the reply
 * into Data, whose FollowingItems pairs the __typename with the FollowingItem fragment model that
 * holds edges, pageInfo and totalCount.
 */
package app.graphql2

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.adapters2.FollowingItemsAdapter
import app.graphql.adapters3.FollowingItem
import app.schema.QueryType
import app.graphql.selections.FollowingItemsQuery as FollowingItemsListingSelections

/**
 * The PageInfo fragment asks for endCursor and hasNextPage, so a caller paging forward can pass
 * the last endCursor back as after.
 */
data class FollowingItemsListingQuery(
    val first: Optional<Int?>,
    val after: Optional<String?>
) : Query<FollowingItemsListingQuery.Data> {
    override fun id(): String =
        "8d6d862484184b6017c28549924790cc36d69e19d0979d6e78f2044466aa4ccc"

    override fun document(): String =
        "query FollowingItemsListing(${'$'}first: Int, ${'$'}after: String) { followingItems(first: ${'$'}first, after: ${'$'}after) { __typename ...FollowingItem } }  fragment ListingItem on OfferInterface { offerId slug mainPhoto { thumb360(withBackground: false) } activePromotion title followed prices { priceCents initialPriceCents priceReductionPercentage } smart advertMetadata { source } contentRestrictions }  fragment OfferLocation on OfferLocation { city lat lon }  fragment OfferType on DescriptiveOfferType { __typename ... on Classified { classifiedType } ... on Bidding { endDatetime } ... on BuyNow { quantityAvailable } }  fragment PageInfo on PageInfo { hasNextPage endCursor hasPreviousPage startCursor }  fragment FollowingItem on FollowingItemConnection { edges { node { __typename ...ListingItem isActive location { __typename ...OfferLocation } offerType { __typename ...OfferType } } cursor } pageInfo { __typename ...PageInfo } totalCount }"

    override fun name(): String = "FollowingItemsListing"

    /**
     * Both variables start as Optional.Absent. The is-checks in e write a variable only when it is an
     * Optional.Present.
     */
    constructor() : this(Optional.Absent, Optional.Absent)

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(FollowingItemsAdapter, false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // only variables that are present get written
        if (first is Optional.Present) {
            writer.name("first")
            // present() unwraps the Present wrapper before writing. Optional.Present(20) writes
            // "first":20 and Optional.Present(null) writes "first":null. A query built as
            // (Optional.Present(20), Optional.Absent) sends only first.
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, first)
        }
        if (after is Optional.Present) {
            writer.name("after")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, after)
        }
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(FollowingItemsListingSelections.followingItemsFields).build()

    /**
     * followingItems is nullable, so callers must handle a reply that carries no connection.
     */
    data class Data(val followingItems: FollowingItems?) : Query.Data

    data class FollowingItems(
        val __typename: String,
        val followingItem: FollowingItem
    )
}
