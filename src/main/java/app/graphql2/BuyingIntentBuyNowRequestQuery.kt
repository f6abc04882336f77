/*
 * Describes a GraphQL query that loads the buy-now request for one buying intent along with the
 * delivery option sections. It is built for the Apollo runtime. The runtime sends document() with
 * the JSON that serializeVariables writes, then decodes the response through adapter() into the
 * nested Data classes. rootField() supplies the compiled selection set for the same fields.
 */
package app.graphql2

import app.graphql.adapters2.BuyingIntentAdapter
import app.graphql.adapters3.DeliveryOptionData
import app.graphql.selections.BuyNowRequestQuery as BuyingIntentBuyNowRequestQuerySelections
import app.schema.QueryType
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * buyingIntentId is typed Any to carry the BinaryId! scalar, and AnyAdapter writes it unchanged.
 */
data class BuyingIntentBuyNowRequestQuery(val buyingIntentId: Any) : Query<BuyingIntentBuyNowRequestQuery.Data> {
    override fun rootField() = CompiledField.Builder(
        name = "data",
        type = QueryType.type
    ).selections(selections = BuyingIntentBuyNowRequestQuerySelections.buyNowRequestQuery).build()

    override fun adapter() = BuyingIntentAdapter.obj()
    override fun id() = "8e90c0b0dd1302ceb44f2fb7f9c076efcc51d149ed23d068546ebcb8963f1334"
    /**
     * The query and its three fragments are a single string, so field names here must stay in step
     * with Data, BuyingIntentBuyNowRequest, Offer and Prices and with the selections in
     * BuyingIntentBuyNowRequestQuerySelections.
     */
    override fun document() =
        "query BuyingIntentBuyNowRequest(\$buyingIntentId: BinaryId!) { buyingIntentBuyNowRequest(buyingIntentId: \$buyingIntentId) { buyerId markdownDisclaimer offer { offerId categoryId slug prices { priceCents } } } deliveryOptionsData { __typename ...DeliveryOptionData } }  fragment DescriptionsMetadata on Description { isBold link text size color { r g b } }  fragment DeliveryOption on DeliveryOption { id title descriptionsMetadata { __typename ...DescriptionsMetadata } allowedOfferTypes canEditPrice maxPriceCents suggestedPriceCents maxPriceExceededErrorMessage priceAccessibilityDescription priceInvalidFormatErrorMessage smartActive smartAllowed smartDeliveryPriceCents smartSupported }  fragment DeliveryOptionData on DeliveryOptionsData { deliveryOptionsSections { id title deliveryOptions { __typename ...DeliveryOption } } }"

    override fun name() = "BuyingIntentBuyNowRequest"
    /**
     * Writes one variable under the name buyingIntentId, which has to match $buyingIntentId in
     * document().
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      writer.name("buyingIntentId")
      AnyAdapter.toJson(writer, customScalarAdapters, buyingIntentId)
    }

    /**
     * buyingIntentBuyNowRequest can come back null, while deliveryOptionsData is always expected
     * to be present.
     */
    data class Data(
        val buyingIntentBuyNowRequest: BuyingIntentBuyNowRequest?,
        val deliveryOptionsData: DeliveryOptionsData
    ) : Query.Data

    data class BuyingIntentBuyNowRequest(
        val buyerId: Any,
        val markdownDisclaimer: String,
        val offer: Offer
    )

    /**
     * Pairs the response's __typename with the DeliveryOptionData fragment data, mirroring
     * "__typename ...DeliveryOptionData" in the document.
     */
    data class DeliveryOptionsData(
        val __typename: String,
        val deliveryOptionData: DeliveryOptionData
    )

    data class Offer(
        val offerId: Any,
        val categoryId: Any,
        val slug: String,
        val prices: Prices
    )

    /**
     * The price is an Int in cents, so a priceCents of 1999 stands for 19.99.
     */
    data class Prices(
        val priceCents: Int
    )
}
