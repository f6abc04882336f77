/*
 * Defines the paginated homepage listing query, its three optional variables (page size, cursor
 * and location) and the model tree its response is decoded into. ListingsVariablesAdapter writes
 * the variables. HomepageListingAdapter then builds Data, which holds HomepageListingItems, whose
 * Edges hold Nodes. Each Node keeps the concrete __typename and fragment models for the listing
 * item, its location and its offer type. Queries compare by their three Optional values, so two
 * queries for the same page size, cursor and location are equal.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.HomepageListingAdapter
import app.graphql.adapters2.ListingsVariablesAdapter
import app.graphql.adapters3.OfferLocation
import app.graphql.adapters3.OfferTypeDetails
import app.graphql.adapters3.ListingItem
import app.graphql.selections.ListingItemsFields
import app.schema.PointInput
import app.schema.QueryType

/**
 * Each variable defaults to Optional.Absent. Absent and Optional.Present(null) are different
 * values, so a query built with Present(null) does not equal a default one, even though neither
 * carries a number.
 */
class HomepageListingQuery(
    val first: Optional<Int?> = Optional.Absent,
    val after: Optional<String?> = Optional.Absent,
    val location: Optional<PointInput?> = Optional.Absent
) : Query<HomepageListingQuery.Data> {
    // Root "data" field with the query's selections
    override fun rootField(): CompiledField {
        // The selection tree comes from ListingItemsFields.homepageListingItemsFields, rooted at
        // the schema's query type, and is not parsed from the document string.
        return CompiledField.Builder("data", QueryType.type).selections(ListingItemsFields.homepageListingItemsFields).build()
    }

    // Adapter for the response data
    override fun adapter(): ObjectAdapter<Data> {
        return ObjectAdapter(HomepageListingAdapter, false)
    }

    // Operation id
    override fun id() = "b99e204df80d1cc0c2f5f3750211a588e67f04e16b5a888614dd3f7764742fda"

    // Query document
    override fun document() = "query HomepageListing(${'$'}first: Int, ${'$'}after: String, ${'$'}location: PointInput) { homepageListingItems(first: ${'$'}first, after: ${'$'}after, location: ${'$'}location) { edges { node { __typename ...ListingItem location { __typename ...OfferLocation } offerType { __typename ...OfferType } } cursor } pageInfo { __typename ...PageInfo } } }  fragment ListingItem on OfferInterface { offerId slug mainPhoto { thumb360(withBackground: false) } activePromotion title followed prices { priceCents initialPriceCents priceReductionPercentage } smart advertMetadata { source } contentRestrictions }  fragment OfferLocation on OfferLocation { city lat lon }  fragment OfferType on DescriptiveOfferType { __typename ... on Classified { classifiedType } ... on Bidding { endDatetime } ... on BuyNow { quantityAvailable } }  fragment PageInfo on PageInfo { hasNextPage endCursor hasPreviousPage startCursor }"

    // Writes the query variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The query object itself is passed, so the first, after and location values reach the
        // JSON writer only through ListingsVariablesAdapter.
        ListingsVariablesAdapter.toJson(writer, customScalarAdapters, this )
    }

    /**
     * Only the three variables take part in equality, and they are compared as Optional wrappers,
     * not as unwrapped values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HomepageListingQuery) {
            return false
        }
        if (first != other.first) {
            return false
        }
        if (after != other.after) {
            return false
        }
        if (location != other.location) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The three Optional hashes are combined with multiplier 31, so their order matters. With
        // hashes 1, 2 and 3: 31 * 1 + 2 = 33, then 31 * 33 + 3 = 1026.
        var result = first.hashCode()
        result = 31 * result + after.hashCode()
        result = 31 * result + location.hashCode()
        return result
    }

    override fun name(): String = "HomepageListing"

    override fun toString(): String = "HomepageListingQuery(first=$first, after=$after, location=$location)"

    /**
     * homepageListingItems is nullable, so a response without that field still decodes, and its
     * hash then counts as 0.
     */
    class Data(
      
        val homepageListingItems: HomepageListingItems?
        
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (homepageListingItems != other.homepageListingItems) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = homepageListingItems?.hashCode() ?: 0
            return result
        }

        override fun toString(): String = "Data(homepageListingItems=$homepageListingItems)"
    }
    /**
     * Both the edges list and each entry in it may be null, so consumers must handle a missing
     * list as well as gaps inside it. pageInfo is always present.
     */
    class HomepageListingItems(
      
        val edges: List<Edge?>?,
        
        val pageInfo: PageInfo
        
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is HomepageListingItems) {
                return false
            }
            if (edges != other.edges) {
                return false
            }
            if (pageInfo != other.pageInfo) {
                return false
            }
            return true
        }

        /**
         * A null edges list contributes 0 before pageInfo's hash is mixed in.
         */
        override fun hashCode(): Int {
            var result = edges?.hashCode() ?: 0
            result = 31 * result + pageInfo.hashCode()
            return result
        }

        override fun toString(): String = "HomepageListingItems(edges=$edges, pageInfo=$pageInfo)"
    }
    /**
     * node and cursor are both nullable, so an Edge can carry a cursor with no node, or a node
     * with no cursor.
     */
    class Edge(
      
        val node: Node?,
        
        val cursor: String?
        
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Edge) {
                return false
            }
            if (node != other.node) {
                return false
            }
            if (cursor != other.cursor) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = node?.hashCode() ?: 0
            result = 31 * result + (cursor?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Edge(node=$node, cursor=$cursor)"
    }
    /**
     * typename holds the offer's concrete __typename, which the document requests beside every
     * fragment spread. The listing fields themselves live in the listingItem fragment model, not
     * on Node.
     */
    class Node(
      
        val typename: String,
        
        val location: Location,
        
        val offerType: OfferType,
        
        val listingItem: ListingItem
        
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Node) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (location != other.location) {
                return false
            }
            if (offerType != other.offerType) {
                return false
            }
            if (listingItem != other.listingItem) {
                return false
            }
            return true
        }

        /**
         * Fields are mixed in declaration order (typename, location, offerType, listingItem),
         * matching the order equals checks them.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + location.hashCode()
            result = 31 * result + offerType.hashCode()
            result = 31 * result + listingItem.hashCode()
            return result
        }

        /**
         * The label prints as __typename, the response field name, even though the property is
         * called typename.
         */
        override fun toString(): String = "Node(__typename=$typename, location=$location, offerType=$offerType, listingItem=$listingItem)"
    }
    /**
     * Location pairs __typename with the OfferLocation fragment model, which the document fills
     * from city, lat and lon.
     */
    class Location(
      
        val typename: String,
        
        val offerLocation: OfferLocation
        
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Location) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (offerLocation != other.offerLocation) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + offerLocation.hashCode()
            return result
        }

        override fun toString(): String = "Location(__typename=$typename, offerLocation=$offerLocation)"
    }
    /**
     * offerType holds OfferTypeDetails. The document's OfferType fragment selects classifiedType,
     * endDatetime or quantityAvailable depending on whether the concrete type is Classified,
     * Bidding or BuyNow.
     */
    class OfferType(
      
        val typename: String,
        
        val offerType: OfferTypeDetails
        
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OfferType) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (offerType != other.offerType) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + offerType.hashCode()
            return result
        }

        override fun toString(): String = "OfferType(__typename=$typename, offerType=$offerType)"
    }
    /**
     * The pageInfo property names its type by full package because this nested PageInfo class
     * would otherwise shadow it inside the query.
     */
    class PageInfo(
      
        val typename: String,
        
        val pageInfo: app.graphql.adapters3.PageInfo
        
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PageInfo) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (pageInfo != other.pageInfo) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + pageInfo.hashCode()
            return result
        }

        override fun toString(): String = "PageInfo(__typename=$typename, pageInfo=$pageInfo)"
    }

}
