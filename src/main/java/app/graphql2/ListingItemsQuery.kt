/*
 * Describes one paged search for listing items: six variables go out through
 * SearchVariablesAdapter, and ListingItemsV2Adapter turns the response into the nested Data
 * classes below. Paging follows the Relay connection pattern, where first sets the page size and a
 * cursor from an earlier page is passed as after. The Kotlin models, the selections in rootField()
 * and the query text describe the same shape, so they must change together.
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
import app.graphql.adapters2.ListingItemsV2Adapter
import app.graphql.adapters2.SearchVariablesAdapter
import app.graphql.adapters3.ListingCategory
import app.graphql.adapters3.ListingItemV2
import app.graphql.adapters3.ListingOfferConditions
import app.graphql.selections.ListingSearchSelections
import app.schema.ListingFilters
import app.schema.PointInput
import app.schema.QueryType
import pl.ixdavia.android.lokalnie.data.networking.model.type.SortingMethod

/**
 * Every variable but listingFilters is an Optional, so a caller can leave it out of the request
 * (Optional.Absent) or send an explicit null. listingFilters is plain because the query declares
 * it as ListingFilters!, so it must always be sent.
 */
data class ListingItemsQuery(
    val first: Optional<Int?>,
    val after: Optional<String?>,
    val location: Optional<PointInput?>,
    val sortingMethod: Optional<SortingMethod?>,
    val listingFilters: ListingFilters,
    val listingUrl: Optional<String?>,
) : Query<ListingItemsQuery.Data> {
    // Root field of the operation with its selections
    override fun rootField(): CompiledField {
        val type = QueryType.type
        // The root is named "data" and typed as the schema query type, and its selection set
        // should list the same fields as document().
        return CompiledField.Builder("data", type).selections(ListingSearchSelections.rootSelections).build()
    }

    // Adapter that reads the response data
    override fun adapter(): ObjectAdapter<Data> =
        ObjectAdapter(ListingItemsV2Adapter, false)

    // Operation id
    override fun id(): String =
        "c27f01d10176f0897ac98fec0c6346a03c6fd978876d066d0c9c401f1bcbe41b"

    // Operation document
    override fun document(): String =
        "query ListingItems(\$first: Int, \$after: String, \$location: PointInput, \$sortingMethod: SortingMethod, \$listingFilters: ListingFilters!, \$listingUrl: String) { listingItemsV2(first: \$first, after: \$after, location: \$location, filters: \$listingFilters, sortingMethod: \$sortingMethod, listingUrl: \$listingUrl) { edges { node { __typename ...ListingItemV2 } cursor } pageInfo { __typename ...PageInfo } listingParams { __typename ...ListingParams } activeCategory { __typename ...ListingCategory } phraseSuggestion { value shouldRedirect } sortingMethod totalCount availableConditions { __typename ...ListingOfferConditions } availableRadiuses } }  fragment ListingAdvert on ListingAdvert { allegroId allegroUrl photoUrl priceCents title }  fragment AdvertLocation on AdvertLocation { city lat lon }  fragment ListingItem on OfferInterface { offerId slug mainPhoto { thumb360(withBackground: false) } activePromotion title followed prices { priceCents initialPriceCents priceReductionPercentage } smart advertMetadata { source } contentRestrictions }  fragment OfferLocation on OfferLocation { city lat lon }  fragment OfferType on DescriptiveOfferType { __typename ... on Classified { classifiedType } ... on Bidding { endDatetime } ... on BuyNow { quantityAvailable } }  fragment ListingItemV2 on ListingItemV2 { __typename ... on ListingAdvert { __typename ...ListingAdvert location { __typename ...AdvertLocation } } ... on ListingItem { __typename ...ListingItem location { __typename ...OfferLocation } offerType { __typename ...OfferType } } }  fragment PageInfo on PageInfo { hasNextPage endCursor hasPreviousPage startCursor }  fragment ListingCity on ListingCity { slug name county state }  fragment ListingParams on ListingParams { city { __typename ...ListingCity } phrase offerTypes offerConditionsV2 priceFromCents priceToCents smartDelivery searchRadius }  fragment ListingOfferConditions on OfferConditionV2 { id title }  fragment ListingCategory on ListingCategory { iconUrl id isLeaf name offerConditionsV2 { __typename ...ListingOfferConditions } offerCount offerTypes parent { id name } treeLevel canShowSmartDeliveryFilter }"

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writing is handed to SearchVariablesAdapter along with the whole query object. The keys
        // it writes have to match the $-names declared in document(), or the values will not bind
        // to the query's variables.
        SearchVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun name(): String =
        "ListingItems"

    /**
     * listingItemsV2 is nullable, so callers have to handle a response where that field comes back
     * null.
     */
    data class Data(val listingItemsV2: ListingItemsV2?) : Query.Data

    /**
     * Nullability mirrors the query: pageInfo, totalCount and availableRadiuses are required,
     * while edges may be null and may also hold null entries.
     */
    data class ListingItemsV2(
        val edges: List<Edge?>?,
        val pageInfo: PageInfo,
        val listingParams: ListingParams?,
        val activeCategory: ActiveCategory?,
        val phraseSuggestion: PhraseSuggestion?,
        val sortingMethod: SortingMethod?,
        val totalCount: Int,
        val availableConditions: List<AvailableCondition>?,
        val availableRadiuses: List<Int>
    )

    data class Edge(val node: Node?, val cursor: String?)

    /**
     * The item's fields live in the ListingItemV2 fragment model, matching the ...ListingItemV2
     * spread. __typename tells which concrete type the server returned, such as ListingAdvert or
     * ListingItem.
     */
    data class Node(val __typename: String, val listingItemV2: ListingItemV2)

    /**
     * The fragment class is written with its full package because the nested PageInfo here would
     * otherwise shadow it, and the same holds for ListingParams below.
     */
    data class PageInfo(val __typename: String, val pageInfo: app.graphql.adapters3.PageInfo)

    data class ListingParams(val __typename: String, val listingParams: app.graphql.adapters3.ListingParams)

    data class ActiveCategory(val __typename: String, val listingCategory: ListingCategory)

    /**
     * There is no __typename here, since the query selects value and shouldRedirect directly,
     * without a fragment spread.
     */
    data class PhraseSuggestion(val value: String, val shouldRedirect: Boolean)

    /**
     * availableConditions is a nullable list whose entries are never null, and each entry wraps
     * the ListingOfferConditions fragment.
     */
    data class AvailableCondition(val __typename: String, val listingOfferConditions: ListingOfferConditions)
}
