/*
 * Describes a GraphQL query with no variables that fetches home-page carousels, as an Apollo
 * Query. document() holds the query text, rootField() supplies the matching selection tree from
 * HomepageCarouselsFields, and adapter() turns the response JSON into the nested Data,
 * HomepageCarousel, OnGenericCarousel and Item models. The fragments in the text, the selections
 * and the adapter have to describe the same shape, so they change together. Because there is no
 * state, every instance acts the same, and equals and hashCode reflect that.
 */
package app.graphql2

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.HomepageCarouselsAdapter
import app.graphql.adapters3.ListingItemV2
import app.schema.QueryType
import app.graphql.selections.HomepageCarouselsFields

class HomepageCarouselsQuery() : Query<HomepageCarouselsQuery.Data> {

    // Root "data" field carrying the query's selection set
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(HomepageCarouselsFields.homepageCarouselsQuery).build()

    /**
     * The false argument leaves the top-level object unbuffered, so HomepageCarouselsAdapter reads
     * the Data fields straight from the response stream.
     */
    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(HomepageCarouselsAdapter, false)

    override fun id(): String = "1b0fa9b40d397d0b057fcde11089ffc715a3fde38c46a270a2a3dbebf5632504"

    /**
     * Only GenericCarousel selects fields beyond __typename. For any other carousel type the
     * response carries just __typename, which is why onGenericCarousel in HomepageCarousel can be
     * null.
     */
    override fun document(): String = "query HomepageCarousels { homepageCarousels { __typename ... on GenericCarousel { title subtitle imageUrl moreUrl items { __typename ...ListingItemV2 } } } }  fragment ListingAdvert on ListingAdvert { allegroId allegroUrl photoUrl priceCents title }  fragment AdvertLocation on AdvertLocation { city lat lon }  fragment ListingItem on OfferInterface { offerId slug mainPhoto { thumb360(withBackground: false) } activePromotion title followed prices { priceCents initialPriceCents priceReductionPercentage } smart advertMetadata { source } contentRestrictions }  fragment OfferLocation on OfferLocation { city lat lon }  fragment OfferType on DescriptiveOfferType { __typename ... on Classified { classifiedType } ... on Bidding { endDatetime } ... on BuyNow { quantityAvailable } }  fragment ListingItemV2 on ListingItemV2 { __typename ... on ListingAdvert { __typename ...ListingAdvert location { __typename ...AdvertLocation } } ... on ListingItem { __typename ...ListingItem location { __typename ...OfferLocation } offerType { __typename ...OfferType } } }"

    // The query has no variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * Any two instances are equal because the query holds no state. The check needs the exact same
     * class, so an instance of a subclass does not count as equal.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == HomepageCarouselsQuery::class.java

    /**
     * The hash is constant for the class, which matches equals: every instance hashes alike.
     */
    override fun hashCode(): Int = HomepageCarouselsQuery::class.hashCode()

    override fun name(): String = "HomepageCarousels"

    data class Data(
        val homepageCarousels: List<HomepageCarousel>
    ) : Query.Data

    data class HomepageCarousel(
        val __typename: String,
        val onGenericCarousel: OnGenericCarousel?
    )

    data class OnGenericCarousel(
        val title: String,
        val subtitle: String?,
        val imageUrl: String?,
        val moreUrl: String?,
        val items: List<Item>,
    )

    /**
     * __typename is kept next to the parsed ListingItemV2 model. That fragment branches between
     * ListingAdvert and ListingItem through its own inline fragments.
     */
    data class Item(
        val __typename: String,
        val listingItemV2: ListingItemV2,
    )

    // Adapters name this model ChatFragment.
    typealias ChatFragment = Item
}
