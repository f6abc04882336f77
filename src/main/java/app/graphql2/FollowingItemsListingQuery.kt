package app.graphql2

import app.graphql.adapters2.FollowingItemsAdapter
import app.graphql.adapters3.FollowingItem
import app.schema.QueryType
import selections.FollowingItemsListingSelections

/**
 * Both paging variables are optional in the query (Int and String without !), so each is wrapped,
 * and the wrapped value may itself be null.
 */
data class FollowingItemsListingQuery(
    val first: X3.S_2<Int?>,
    val after: X3.S_2<String?>
) : X3.V_2<FollowingItemsListingQuery.Data> {
    override fun c(): String =
        "8d6d862484184b6017c28549924790cc36d69e19d0979d6e78f2044466aa4ccc"

    /**
     * All fragments live in this one string. FollowingItem pulls in ListingItem, OfferLocation,
     * OfferType and PageInfo, so they must stay together.
     */
    override fun d(): String =
        "query FollowingItemsListing(${'$'}first: Int, ${'$'}after: String) { followingItems(first: ${'$'}first, after: ${'$'}after) { __typename ...FollowingItem } }  fragment ListingItem on OfferInterface { offerId slug mainPhoto { thumb360(withBackground: false) } activePromotion title followed prices { priceCents initialPriceCents priceReductionPercentage } smart advertMetadata { source } contentRestrictions }  fragment OfferLocation on OfferLocation { city lat lon }  fragment OfferType on DescriptiveOfferType { __typename ... on Classified { classifiedType } ... on Bidding { endDatetime } ... on BuyNow { quantityAvailable } }  fragment PageInfo on PageInfo { hasNextPage endCursor hasPreviousPage startCursor }  fragment FollowingItem on FollowingItemConnection { edges { node { __typename ...ListingItem isActive location { __typename ...OfferLocation } offerType { __typename ...OfferType } } cursor } pageInfo { __typename ...PageInfo } totalCount }"

    override fun name(): String = "FollowingItemsListing"

    /**
     * Both variables start as X3.S_2.a_2.a. The is-checks in e write a variable only when it is an
     * X3.S_2.b_2.
     */
    constructor() : this(X3.S_2.a_2.a, X3.S_2.a_2.a)

    override fun b(): X3.N_2<Data> = X3.N_2(FollowingItemsAdapter, false)

    override fun e(writer: b4.d_2, customScalarAdapters: X3.y_2) {
        // only variables that are present get written
        if (first is X3.S_2.b_2) {
            writer.u1("first")
            X3.d_2.c(X3.d_2.k).a(writer, customScalarAdapters, first)
        }
        if (after is X3.S_2.b_2) {
            writer.u1("after")
            X3.d_2.c(X3.d_2.i).a(writer, customScalarAdapters, after)
        }
    }

    override fun a(): X3.q_2 = X3.q_2(
        "data",
        QueryType.type,
        null,
        emptyList(),
        emptyList(),
        FollowingItemsListingSelections.root
    )

    /**
     * followingItems may be null. pageInfo in the fragment carries endCursor and hasNextPage for
     * paging.
     */
    data class Data(val followingItems: FollowingItems?) : X3.V_2.a_2

    data class FollowingItems(
        val __typename: String,
        val followingItem: FollowingItem
    )
}
