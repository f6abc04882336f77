/*
 * Describes the SellingData GraphQL query to the Apollo runtime, and the nested Kotlin models its
 * response is read into. The query has no variables and no properties, so every instance is
 * interchangeable and equality depends on the class alone. Data holds an optional tax-residency
 * restriction and a list of selling items. Each item carries __typename and one nullable field per
 * type branch in document(). The rootField() selections and adapter() together describe how the
 * response maps onto these classes.
 */
package app.graphql2

import app.graphql.adapters2.ComplianceAdapter
import app.graphql.selections.SellingDataSelections
import app.schema.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class SellingDataQuery : Query<SellingDataQuery.Data> {

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            "data",
            QueryType.type
        )
            .selections(SellingDataSelections.sellingDataRootSelections)
            .build()
    }

    override fun adapter(): Adapter<Data> {
        return ComplianceAdapter.obj()
    }

    override fun id(): String {
        return "4437014de959046dd06fab71a2bdf0015dddd652468c98526849f4dbae3d754b"
    }

    override fun document(): String {
        return "query SellingData { euTaxResidencyRestriction { __typename ...EuTaxResidencyRestriction } sellingData { __typename ... on InfoItem { text } ... on SellingStatistics { title subtitle views follows messages } ... on MyOffers { offers { __typename ...MyOffer } } ... on Orders { orders { __typename ...Order } } ... on AdBannerStepper { __typename ...AdBannerStepper } ... on AdBannerCarousel { __typename ...AdBannerCarousel } ... on AdBannerHero { __typename ...AdBannerHero } ... on AdBannerBar { __typename ...AdBannerBar } ... on AdBannerCard { __typename ...AdBannerCard } } }  fragment EuTaxResidencyRestriction on EuTaxResidencyRestriction { title description linkTitle linkUrl }  fragment BackgroundColor on Color { r g b }  fragment OfferBadge on OfferBadge { title badgeType color { __typename ...BackgroundColor } }  fragment MyOffer on MyOffer { offerId title slug type smart priceNegotiable mainPhoto { thumb180(withBackground: false) } prices { priceCents initialPriceCents priceReductionPercentage } offerBadges { __typename ...OfferBadge } statistics { views follows messages } details { __typename ... on TextAndOptionalImage { text imageUrl } ... on NameAndValue { name value } } }  fragment OrderItem on OrderItem { title priceCents quantity mainPhoto { thumb180(withBackground: false) } }  fragment Order on Order { id dateTime buyerName transactionStatus paymentStatus { kind message } items { __typename ...OrderItem } }  fragment AdBannerAction on AdBannerAction { title iconUrl url }  fragment AdBannerStepper on AdBannerStepper { button { __typename ...AdBannerAction } iconUrl images { imageUrl title } link { __typename ...AdBannerAction } subtitle title }  fragment AdBannerCarousel on AdBannerCarousel { title items { title imageUrl url badge { color title } } }  fragment AdBannerHero on AdBannerHero { imageUrl url }  fragment AdBannerBar on AdBannerBar { imageUrl url color { __typename ...BackgroundColor } }  fragment AdBannerCard on AdBannerCard { button { __typename ...AdBannerAction } description link { __typename ...AdBannerAction } title titleIcon { height width url } titleColor { __typename ...BackgroundColor } backgroundColor { __typename ...BackgroundColor } borderColor { __typename ...BackgroundColor } }"
    }

    override fun name(): String {
        return "SellingData"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This query takes no variables.
    }

    
        /**
         * The class holds no properties, so equality compares runtime classes only. Any two
         * SellingDataQuery instances are therefore equal, but a subclass instance never equals a
         * base-class one.
         */
        override fun equals(other: Any?): Boolean {
            return other != null && other.javaClass == this.javaClass
        }

        /**
         * Hashes the class, which keeps hashCode consistent with equals: equal instances share one
         * class and so one hash.
         */
        override fun hashCode(): Int {
            return this::class.hashCode()
        }
    

    /**
     * Root of the parsed response. euTaxResidencyRestriction is nullable and may be absent from a
     * result. sellingData is a non-null list, and its element type is SellingDatum.
     */
    data class Data(
        val euTaxResidencyRestriction: EuTaxResidencyRestriction?,
        val sellingData: List<SellingDatum>
    ) : Query.Data

    /**
     * Pairs the __typename that the query selects beside the fragment spread with the model of the
     * EuTaxResidencyRestriction fragment. That fragment selects title, description, linkTitle and
     * linkUrl.
     */
    data class EuTaxResidencyRestriction(
        val __typename: String,
        val euTaxResidencyRestriction: app.graphql.adapters3.EuTaxResidencyRestriction
    )

    /**
     * One element of sellingData, whose field type in the schema is abstract. There are nine
     * nullable on-fields, one for each of the nine "... on" branches in document(), in the same
     * order. For example, an item whose __typename is Orders is read through onOrders. A reader
     * checks __typename or which field is non-null to tell what kind of item it holds.
     */
    data class SellingDatum(
        val __typename: String,
        val onInfoItem: OnInfoItem?,
        val onSellingStatistics: OnSellingStatistics?,
        val onMyOffers: OnMyOffers?,
        val onOrders: OnOrders?,
        val onAdBannerStepper: OnAdBannerStepper?,
        val onAdBannerCarousel: OnAdBannerCarousel?,
        val onAdBannerHero: OnAdBannerHero?,
        val onAdBannerBar: OnAdBannerBar?,
        val onAdBannerCard: OnAdBannerCard?
    )

    /**
     * The InfoItem branch selects only text, and text may be null.
     */
    data class OnInfoItem(
        val text: String?
    )

    /**
     * The SellingStatistics branch selects these five fields as plain non-null values. The three
     * counters are Int, so they cannot be null.
     */
    data class OnSellingStatistics(
        val title: String,
        val subtitle: String,
        val views: Int,
        val follows: Int,
        val messages: Int
    )

    data class OnMyOffers(
        val offers: List<Offer>
    )

    /**
     * Each offer keeps its __typename beside the MyOffer fragment model. Prices in that fragment
     * are selected as cents, for example priceCents and initialPriceCents.
     */
    data class Offer(
        val __typename: String,
        val myOffer: app.graphql.adapters3.MyOffer
    )

    data class OnOrders(
        val orders: List<Order>
    )

    /**
     * Each order keeps its __typename beside the Order fragment model. That model covers id,
     * dateTime, buyerName, the transaction and payment statuses, and the items.
     */
    data class Order(
        val __typename: String,
        val order: app.graphql.adapters3.Order
    )

    /**
     * The InfoItem and statistics branches use plain fields, but each ad banner branch selects
     * __typename together with a fragment spread. Each banner class therefore keeps __typename
     * beside the fragment model.
     */
    data class OnAdBannerStepper(
        val __typename: String,
        val adBannerStepper: app.graphql.adapters3.AdBannerStepper
    )

    data class OnAdBannerCarousel(
        val __typename: String,
        val adBannerCarousel: app.graphql.adapters3.AdBannerCarousel
    )

    data class OnAdBannerHero(
        val __typename: String,
        val adBannerHero: app.graphql.adapters3.AdBannerHero
    )

    data class OnAdBannerBar(
        val __typename: String,
        val adBannerBar: app.graphql.adapters3.AdBannerBar
    )

    data class OnAdBannerCard(
        val __typename: String,
        val adBannerCard: app.graphql.adapters3.AdBannerCard
    )

    // Adapters name this model HomeModuleItem.
    typealias HomeModuleItem = SellingDatum
}
