/*
 * Describes a paged GraphQL query for one seller's listing items. sellerLogin is required, and the
 * page size, cursor and sorting method are Optional. serializeVariables hands the whole query
 * object to QueryVariablesAdapter, which decides how each variable is written. The parsed response
 * nests as data, then connection, then edges, then node. Each node carries a ListingItemV2
 * fragment, and pageInfo carries a PageInfo fragment. The after variable and the endCursor and
 * hasNextPage fields follow the cursor-connection shape: a page's end cursor can be passed as
 * after to ask for the next page. The document text holds every fragment the query refers to,
 * directly or through other fragments.
 */
package app.graphql2

import app.graphql.adapters2.QueryVariablesAdapter
import app.graphql.adapters2.SellerListingItemsAdapter
import app.graphql.adapters3.ListingItemV2
import app.graphql.adapters3.PageInfo
import app.graphql.selections.SellerListingSelections
import app.schema.QueryType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.SortingMethod

/**
 * Unlike the mutations, there is no no-argument constructor, because sellerLogin has no default.
 */
data class SellerListingItemsQuery(
        val first: Optional<Int?>,
        val after: Optional<String?>,
        val sortingMethod: Optional<SortingMethod?>,
        val sellerLogin: String
) : Query<SellerListingItemsQuery.SellerListingItemsData> {
    override fun name(): String {
        return "SellerListingItems"
    }

    override fun rootField(): CompiledField {
        val objectType = QueryType.type

        val compiledFieldType = QueryType.type
        val dataDirectives = emptyList<Nothing>()
        val dataFields = SellerListingSelections.listingItemSelections
        val dataSelections = SellerListingSelections.sellerListingItemsSelections

        // The root field is typed as the query root. Its selections come from
        // sellerListingItemsSelections.
        return CompiledField.Builder("data", compiledFieldType).condition(dataDirectives).arguments(dataDirectives).selections(dataSelections).build()
    }

    override fun adapter(): ObjectAdapter<SellerListingItemsData> {
        val itemAdapter = SellerListingItemsAdapter
        val adapters = StringAdapter

        // The false flag means SellerListingItemsAdapter reads the response without it first being
        // buffered.
        return ObjectAdapter(itemAdapter, false)
    }

    override fun id(): String {
        return "4ed9ea9571bfe670a1e5bbb4fe1573355010411d3a90cf46ed6dffdfc72136b1"
    }

    override fun document(): String {
        // ListingItemV2 spreads ListingAdvert, AdvertLocation, ListingItem, OfferLocation and
        // OfferType, so all of them must be in this one string. The __typename selections let the
        // client tell advert items from offer items. The thumbnail argument withBackground: false
        // is fixed in the text.
        return "query SellerListingItems(\$first: Int, \$after: String, \$sortingMethod: SortingMethod, \$sellerLogin: String!) { sellerListingItems(first: \$first, after: \$after, sortingMethod: \$sortingMethod, sellerLogin: \$sellerLogin) { edges { node { __typename ...ListingItemV2 } cursor } pageInfo { __typename ...PageInfo } sortingMethod totalCount } }  fragment ListingAdvert on ListingAdvert { allegroId allegroUrl photoUrl priceCents title }  fragment AdvertLocation on AdvertLocation { city lat lon }  fragment ListingItem on OfferInterface { offerId slug mainPhoto { thumb360(withBackground: false) } activePromotion title followed prices { priceCents initialPriceCents priceReductionPercentage } smart advertMetadata { source } contentRestrictions }  fragment OfferLocation on OfferLocation { city lat lon }  fragment OfferType on DescriptiveOfferType { __typename ... on Classified { classifiedType } ... on Bidding { endDatetime } ... on BuyNow { quantityAvailable } }  fragment ListingItemV2 on ListingItemV2 { __typename ... on ListingAdvert { __typename ...ListingAdvert location { __typename ...AdvertLocation } } ... on ListingItem { __typename ...ListingItem location { __typename ...OfferLocation } offerType { __typename ...OfferType } } }  fragment PageInfo on PageInfo { hasNextPage endCursor hasPreviousPage startCursor }"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The query object itself is passed, so QueryVariablesAdapter reads first, after,
        // sortingMethod and sellerLogin from it.
        QueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * sellerListingItems is nullable, so a null connection from the server yields data without any
     * items.
     */
    data class SellerListingItemsData(
            val sellerListingItems: SellerListingItemsConnection?
    ) : Query.Data {
        override fun toString(): String {
            return "Data(sellerListingItems=$sellerListingItems)"
        }
    }

    /**
     * __typename records which concrete type the ListingItemV2 fragment matched, either an advert
     * or an offer item.
     */
    data class SellerListingItemsNode(
            val __typename: String,
            val listingItemV2: ListingItemV2
    ) {
        override fun toString(): String {
            return "Node(__typename=$__typename, listingItemV2=$listingItemV2)"
        }
    }

    /**
     * Wraps the PageInfo fragment, which holds hasNextPage, endCursor, hasPreviousPage and
     * startCursor.
     */
    data class SellerPageInfo(
            val __typename: String,
            val pageInfo: PageInfo
    ) {
        override fun toString(): String {
            return "PageInfo(__typename=$__typename, pageInfo=$pageInfo)"
        }
    }

    /**
     * Both node and cursor are nullable, so an edge may arrive without an item or without a
     * position.
     */
    data class SellerListingItemsEdge(
            val node: SellerListingItemsNode?,
            val cursor: String?
    ) {
        override fun toString(): String {
            return "Edge(node=$node, cursor=$cursor)"
        }
    }

    /**
     * Both the edges list and each edge in it may be null, so callers must skip null entries.
     * pageInfo and totalCount are always present, and sortingMethod echoes the ordering applied.
     */
    data class SellerListingItemsConnection(
            val edges: List<SellerListingItemsEdge?>?,
            val pageInfo: SellerPageInfo,
            val sortingMethod: SortingMethod?,
            val totalCount: Int
    ) {
        override fun toString(): String {
            return "SellerListingItems(edges=$edges, pageInfo=$pageInfo, sortingMethod=$sortingMethod, totalCount=$totalCount)"
        }
    }
}
