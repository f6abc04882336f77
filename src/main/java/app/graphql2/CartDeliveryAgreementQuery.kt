/*
 * Describes a GraphQL query for an Apollo Kotlin client that fetches a cart's delivery agreement
 * together with the delivery option sections. The client reads the operation text, id and name
 * from the companion constants and calls serializeVariables to write cartId. It then passes the
 * JSON response to the adapter from adapter(), which builds the nested Data classes. rootField()
 * supplies the field tree from CartSelections that Apollo's normalized cache uses to split a
 * response into records. The query text, the selections and the data classes list the same fields,
 * so a change to one needs matching changes in the others.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters2.DeliveryAgreementAdapter
import app.graphql.adapters3.DeliveryOption2
import app.graphql.adapters3.DeliveryOptionData
import app.graphql.selections.CartSelections
import app.schema.QueryType

data class CartDeliveryAgreementQuery(
    val cartId: Any,
) : Query<CartDeliveryAgreementQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("cartId")
        // AnyAdapter writes cartId as whatever JSON value it holds. The document declares the
        // variable as a non-null BinaryId, which the non-null Any type of the property matches.
        AnyAdapter.toJson(writer, customScalarAdapters, cartId)
    }

    /**
     * Building Data from the response is left to DeliveryAgreementAdapter, which obj() wraps as an
     * object adapter.
     */
    override fun adapter(): Adapter<Data> = DeliveryAgreementAdapter.obj()

    override fun rootField(): CompiledField {
        val queryType: ObjectType = QueryType.type
        return CompiledField.Builder(
            name = "data",
            type = queryType,
        )
            .selections(selections = CartSelections.cartQuerySelections)
            .build()
    }

    /**
     * cartDeliveryAgreement is nullable and may be missing, while deliveryOptionsData is declared
     * non-null.
     */
    data class Data(
        val cartDeliveryAgreement: CartDeliveryAgreement?,
        val deliveryOptionsData: DeliveryOptionsData,
    ) : Query.Data

    data class CartDeliveryAgreement(
        val title: String,
        val nonSmartDeliveryOptionText: String?,
        val smartDeliveryOptionText: String?,
        val preferredDeliveryOption: PreferredDeliveryOption?,
        val cart: Cart
    )

    /**
     * Holds the __typename read next to the DeliveryOption fragment, whose fields are carried in
     * DeliveryOption2.
     */
    data class PreferredDeliveryOption(
        val __typename: String,
        val deliveryOption: DeliveryOption2
    )

    data class Cart(
        val id: Any,
        val items: List<Item>
    )

    data class Item(
        val offerId: Any,
        val title: String,
        val mainPhotoUrl: String?,
        val pageUrl: String,
        val prices: Prices,
        val quantity: Int,
        val smart: Boolean
    )

    /**
     * Amounts are whole cents, so 1250 stands for 12.50. Only priceCents is guaranteed, while the
     * initial price and reduction percentage are nullable.
     */
    data class Prices(
        val initialPriceCents: Int?,
        val priceCents: Int,
        val priceReductionPercentage: Int?
    )

    /**
     * Pairs __typename with the fields of the DeliveryOptionData fragment, which are held in
     * DeliveryOptionData.
     */
    data class DeliveryOptionsData(
        val __typename: String,
        val deliveryOptionData: DeliveryOptionData
    )

    companion object {
        /**
         * The identifier that id() returns for this document, so it must be kept in step with
         * OPERATION_DOCUMENT whenever either is edited.
         */
        const val OPERATION_ID: String = "3ac0af450bedd35ec01ccaa4760a4f892b5b5e1f5cec33b005a8be5c94301561"
        const val OPERATION_NAME: String = "CartDeliveryAgreement"
        /**
         * Dollar signs are escaped so that Kotlin does not read \$cartId as a string template. The
         * fragments after the main selection are the ones that fill DeliveryOption2 and
         * DeliveryOptionData.
         */
        const val OPERATION_DOCUMENT: String = "query CartDeliveryAgreement(\$cartId: BinaryId!) { cartDeliveryAgreement(cartId: \$cartId) { title nonSmartDeliveryOptionText smartDeliveryOptionText preferredDeliveryOption { __typename ...DeliveryOption } cart { id items { offerId title mainPhotoUrl pageUrl prices { initialPriceCents priceCents priceReductionPercentage } quantity smart } } } deliveryOptionsData { __typename ...DeliveryOptionData } }  fragment DescriptionsMetadata on Description { isBold link text size color { r g b } }  fragment DeliveryOption on DeliveryOption { id title descriptionsMetadata { __typename ...DescriptionsMetadata } allowedOfferTypes canEditPrice maxPriceCents suggestedPriceCents maxPriceExceededErrorMessage priceAccessibilityDescription priceInvalidFormatErrorMessage smartActive smartAllowed smartDeliveryPriceCents smartSupported }  fragment DeliveryOptionData on DeliveryOptionsData { deliveryOptionsSections { id title deliveryOptions { __typename ...DeliveryOption } } }"
    }
}
