/*
 * Models one page of followed items: edges with optional nodes and cursors, page info and a total
 * count. Each node wraps offer location, offer type and listing fragments.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment

data class FollowingItem(
    val edges: List<Edge?>?,
    val pageInfo: PageInfo,
    val totalCount: Int
) : Fragment.Data {
    data class Edge(
        val node: Node?,
        val cursor: String?
    )

    /**
     * Wraps the top-level PageInfo fragment, which is named in full because this nested class has
     * the same name.
     */
    data class PageInfo(
        val __typename: String,
        val pageInfo: app.graphql.adapters3.PageInfo
    )

    data class Node(
        val __typename: String,
        val isActive: Boolean?,
        val location: Location,
        val offerType: OfferType,
        val listingItem: ListingItem
    )

    data class Location(
        val __typename: String,
        val offerLocation: OfferLocation
    )

    data class OfferType(
        val __typename: String,
        val offerType: OfferTypeDetails
    )

    // Adapters name this model Location2.
    typealias Location2 = Location

    // Adapters name this model OfferTypeRef.
    typealias OfferTypeRef = OfferType
}
