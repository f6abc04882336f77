/*
 * Defines a GraphQL query that loads, in one request, what an offer form needs: forms of sale, a
 * price suggestion, form metadata, location suggestions and delivery options. The query class
 * supplies the operation text, its fixed id and name, and the root field built from
 * OfferFormSelections3. It hands variable writing to the aliased PriceSuggestionInputAdapter and
 * response parsing to OfferFormDataAdapter. Nested data classes mirror the selection set, with
 * nullability set per field. Each field that spreads a named fragment is wrapped in a small class
 * holding __typename and the fragment model from app.graphql.adapters3.
 */
package app.graphql2

import app.graphql.adapters2.PriceSuggestionInputAdapter as ConditionsOfSaleQueryVariablesAdapter
import app.graphql.adapters2.OfferFormDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters3.Badge as RealBadge
import app.graphql.adapters3.ContactInfo as RealContactInfo
import app.graphql.adapters3.DeliveryOption2 as RealDeliveryOption2
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType
import app.graphql.selections.OfferFormSelections3
import app.schema.PriceSuggestionInput
import app.schema.QueryType

/**
 * The three constructor values are the query variables. categoryId and sourceId are Optional, so a
 * caller can leave them out rather than send null. priceSuggestionInput is plain because the
 * document declares it as PriceSuggestionInput!. sourceId feeds four root fields, and in
 * locationSuggestions it is passed as offerSlug.
 */
data class DraraRixQuery(val categoryId: Optional<Any?>, val sourceId: Optional<String?>, val priceSuggestionInput: PriceSuggestionInput) : Query<DraraRixQuery.Data> {
    override fun rootField(): CompiledField {
        // The root is named data and typed as the schema's query type. Its selections come from
        // OfferFormSelections3.offerFormFields rather than being built here, so a change to
        // document() needs a matching change there.
        return CompiledField.Builder(name = "data", type = QueryType.type).selections(selections = OfferFormSelections3.offerFormFields).build()
    }

    override fun adapter(): Adapter<Data> {
        // OfferFormDataAdapter parses the response into Data. Passing false means the JSON is not
        // buffered before the wrapped adapter reads it.
        return ObjectAdapter(OfferFormDataAdapter, false)
    }

    override fun id(): String {
        // A fixed operation id that Apollo can send in place of the text for persisted queries. It
        // is not computed from document() here, so the two must be kept in step by hand.
        return "385ec2379e9f622bd0e3da6c64e517858adea54a4776671cd627bf880c1704c5"
    }

    override fun document(): String {
        // Badge, ContactInfo and DeliveryOption are each spread after __typename, which is why the
        // matching models below pair __typename with a fragment model. DescriptionsMetadata is
        // used only inside DeliveryOption. Money fields end in Cents, so a price of 12.50 arrives
        // as 1250.
        return "query DraraRix(\$categoryId: BinaryId, \$sourceId: String, \$priceSuggestionInput: PriceSuggestionInput!) { formsOfSaleData(categoryId: \$categoryId, sourceId: \$sourceId) { hidden formsOfSale { type title iconUrl descriptionV2 { __typename ... on NameAndValue { name value } ... on TextAndOptionalImage { text imageUrl } } notSupportedDescription badge { __typename ...Badge } priceMetadata { priceHintFieldLabel maxPriceCents maxPriceExceededErrorMessage minPriceCents minPriceInsufficientErrorMessage } quantityMetadata { hidden maxNumberOfItemsAllowed minNumberOfItemsAllowed quantityExceededErrorMessage quantityInsufficientErrorMessage } negotiationsMetadata { availabilityHint maxQuantity } } } priceSuggestion(input: \$priceSuggestionInput) { items { offerAllegroId title priceCents photoUrl conditionV2 { id title } } suggestedPriceCents } offerFormMetadata(categoryId: \$categoryId, sourceId: \$sourceId) { offerTypeDefault locationFieldTitle isUserB2c contactInfo { __typename ...ContactInfo } } locationSuggestions(offerSlug: \$sourceId) { id locationDescription sourceDescription } offerFormDeliveryOptions(categoryId: \$categoryId, sourceId: \$sourceId) { nonFacilitatedDeliveryOptions { __typename ...DeliveryOption } parcelTypeGroups { id title contentDescription imageUrl selectedByDefault smallImageUrl parcelTypes { id carrierId carrierImageUrl parcelDimensions { depth height width } parcelMaxWeight parcelMinHeight deliveryOption { __typename ...DeliveryOption } } } } }  fragment Badge on Badge { title backgroundColor { r g b } }  fragment ContactInfo on OfferFormContactInfo { email { display value } phoneNumber { display value } }  fragment DescriptionsMetadata on Description { isBold link text size color { r g b } }  fragment DeliveryOption on DeliveryOption { id title descriptionsMetadata { __typename ...DescriptionsMetadata } allowedOfferTypes canEditPrice maxPriceCents suggestedPriceCents maxPriceExceededErrorMessage priceAccessibilityDescription priceInvalidFormatErrorMessage smartActive smartAllowed smartDeliveryPriceCents smartSupported }"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes categoryId, sourceId and priceSuggestionInput as JSON through the adapter
        // imported under the alias ConditionsOfSaleQueryVariablesAdapter. The keys it writes must
        // match the $-names declared in document().
        ConditionsOfSaleQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun name(): String {
        // Must equal the operation name that follows "query" in document().
        return "DraraRix"
    }

    /**
     * Has one property per root field of the document. priceSuggestion and locationSuggestions are
     * nullable, while the other three are non-null in the type.
     */
    data class Data(val formsOfSaleData: FormsOfSaleData, val priceSuggestion: PriceSuggestion?, val offerFormMetadata: OfferFormMetadata, val locationSuggestions: List<LocationSuggestion>?, val offerFormDeliveryOptions: OfferFormDeliveryOptions) : Query.Data

    /**
     * The type allows formsOfSale to be an empty list, and hidden is reported separately from it.
     */
    data class FormsOfSaleData(val hidden: Boolean, val formsOfSale: List<FormsOfSale>)

    /**
     * @property type Type of an offer form.
     * @property title Title of an offer form.
     * @property iconUrl Icon of an offer.
     * @property notSupportedDescription If offer form is not supported, this field will be filled with a error description.
     */
    data class FormsOfSale(val type: OfferType, val title: String, val iconUrl: String?, val descriptionV2: List<DescriptionV2>, val notSupportedDescription: String, val badge: Badge?, val priceMetadata: PriceMetadata, val quantityMetadata: QuantityMetadata?, val negotiationsMetadata: NegotiationsMetadata?)

    /**
     * Description of the form of sale
     */
    data class DescriptionV2(val __typename: String, val onNameAndValue: OnNameAndValue?, val onTextAndOptionalImage: OnTextAndOptionalImage?)

    /**
     * Filled when a DescriptionV2 item matches the NameAndValue inline fragment.
     */
    data class OnNameAndValue(val name: String, val value: String)

    /**
     * Filled when a DescriptionV2 item matches the TextAndOptionalImage inline fragment. imageUrl
     * may be null.
     */
    data class OnTextAndOptionalImage(val text: String, val imageUrl: String?)

    /**
     * Wraps the ...Badge spread: __typename plus the fragment model RealBadge.
     */
    data class Badge(val __typename: String, val badge: RealBadge)

    /**
     * Price bounds in cents, each with its own error message. For example, minPriceCents 100 and
     * maxPriceCents 50000 allow prices from 1.00 to 500.00.
     */
    data class PriceMetadata(val priceHintFieldLabel: String, val maxPriceCents: Int, val maxPriceExceededErrorMessage: String, val minPriceCents: Int, val minPriceInsufficientErrorMessage: String)

    /**
     * @property hidden Whether the quantity row should be hidden.
     * @property quantityInsufficientErrorMessage Error message displayed when number of items is wrong
     */
    data class QuantityMetadata(val hidden: Boolean, val maxNumberOfItemsAllowed: Int, val minNumberOfItemsAllowed: Int, val quantityExceededErrorMessage: String, val quantityInsufficientErrorMessage: String)

    /**
     * Metadata of negotiations fields
     */
    data class NegotiationsMetadata(val availabilityHint: String?, val maxQuantity: Int)

    /**
     * suggestedPriceCents is a single value. Each entry in items carries its own priceCents and
     * condition.
     */
    data class PriceSuggestion(val items: List<Item>, val suggestedPriceCents: Int)

    data class Item(val offerAllegroId: Int, val title: String, val priceCents: Int, val photoUrl: String?, val conditionV2: ConditionV2)

    data class ConditionV2(val id: String, val title: String)

    /**
     * offerTypeDefault uses the same OfferType enum as FormsOfSale.type. contactInfo wraps the
     * ContactInfo fragment.
     */
    data class OfferFormMetadata(val offerTypeDefault: OfferType, val locationFieldTitle: String, val isUserB2c: Boolean, val contactInfo: ContactInfo)

    data class ContactInfo(val __typename: String, val contactInfo: RealContactInfo)

    /**
     * @property id - place id
     * @property locationDescription - name of location
     * @property sourceDescription - short location description
     */
    data class LocationSuggestion(val id: Any, val locationDescription: String, val sourceDescription: String?)

    /**
     * Holds two lists of delivery choices: non-facilitated options given directly, and parcel type
     * groups in which each parcel type carries its own delivery option.
     */
    data class OfferFormDeliveryOptions(val nonFacilitatedDeliveryOptions: List<NonFacilitatedDeliveryOption>, val parcelTypeGroups: List<ParcelTypeGroup>)

    /**
     * Has the same shape as DeliveryOption: both wrap the DeliveryOption fragment as
     * RealDeliveryOption2.
     */
    data class NonFacilitatedDeliveryOption(val __typename: String, val deliveryOption: RealDeliveryOption2)

    data class ParcelTypeGroup(val id: String, val title: String, val contentDescription: String, val imageUrl: String, val selectedByDefault: Boolean, val smallImageUrl: String, val parcelTypes: List<ParcelType>)

    /**
     * parcelMaxWeight is a Double, while the dimensions and parcelMinHeight are Int.
     */
    data class ParcelType(val id: String, val carrierId: String, val carrierImageUrl: String, val parcelDimensions: ParcelDimensions, val parcelMaxWeight: Double, val parcelMinHeight: Int, val deliveryOption: DeliveryOption)

    data class ParcelDimensions(val depth: Int, val height: Int, val width: Int)

    /**
     * The delivery option nested in a ParcelType. It is a separate class from
     * NonFacilitatedDeliveryOption even though the fields match.
     */
    data class DeliveryOption(val __typename: String, val deliveryOption: RealDeliveryOption2)

    // Adapters name this model CarrierData.
    typealias CarrierData = NonFacilitatedDeliveryOption

    // Adapters name this model ParcelTypeGroupsSmall.
    typealias ParcelTypeGroupsSmall = ParcelTypeGroup

    // Adapters name this model PolymorphicOption.
    typealias PolymorphicOption = DescriptionV2

    // Adapters name this model ContactRealm.
    typealias ContactRealm = ContactInfo

    // Adapters name this model OfferMetadata.
    typealias OfferMetadata = FormsOfSale
}
