package app.graphql.selections

import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.Badge
import app.schema.DeliveryOptionType
import app.schema.FloatType
import app.schema.FormOfSale
import app.schema.FormsOfSaleData
import app.schema.FormsOfSaleDescriptionV2
import app.schema.GraphqlTypeWrapper
import app.schema.IntType
import app.schema.LocationSuggestion
import app.schema.NegotiationsMetadata
import app.schema.OfferConditionV2
import app.schema.OfferFormContactInfo
import app.schema.OfferFormDeliveryOptions
import app.schema.OfferFormMetadata
import app.schema.ParcelType
import app.schema.ParcelTypeDimensions
import app.schema.ParcelTypeGroup
import app.schema.PriceMetadata
import app.schema.PriceSuggestion
import app.schema.PriceSuggestionItem
import app.schema.QuantityMetadata
import app.schema.StringType
import app.graphql.fields.ThemeFields
import app.graphql.fields.OfferFormContactSelections
import app.graphql.fields.DescriptionFields
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

/**
 * Each list below is built from lists declared above it. Object properties are initialized in
 * declaration order, so a list must stay below every list it references. Fields wrapped in
 * nonNullType are declared non-null; every other field here may come back null.
 */
internal object OfferFormSelections3 {
    /**
     * One of the two types matched in optionFieldSelections; both fields are non-null.
     */
    internal val nameAndValueFields: List<CompiledSelection> = listOf(CompiledField(name =
        "name", type = GraphqlTypes.nonNullType(StringType.descriptor), alias = null,
        arguments = NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "value", type = GraphqlTypes.nonNullType(StringType.descriptor),
        alias = null, arguments = NoDirectives, directives = NoDirectives, selections =
        NoDirectives))

    /**
     * The other type matched in optionFieldSelections; text is non-null, and imageUrl may be null.
     */
    internal val textAndOptionalImageFields: List<CompiledSelection> = listOf(CompiledField(name =
        "text", type = GraphqlTypes.nonNullType(StringType.descriptor), alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "imageUrl", type = StringType.descriptor, alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = NoDirectives))

    /**
     *  __typename
     *
     * name and value
     *  name
     *  value
     *
     * text and optional image
     *  text
     *  imageUrl
     */
    internal val optionFieldSelections: List<CompiledSelection> = listOf(CompiledField(name =
        "__typename", type = GraphqlTypes.nonNullType(StringType.descriptor), alias = null,
        arguments = NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledInlineFragment(typeCondition = "NameAndValue", possibleTypes =
        listOf("NameAndValue"), selections = nameAndValueFields), CompiledInlineFragment(typeCondition =
        "TextAndOptionalImage", possibleTypes = listOf("TextAndOptionalImage"), selections =
        textAndOptionalImageFields))

    /**
     * __typename is selected next to the selection conditioned on Badge, so each badge object
     * names its concrete type even when that condition does not match. The badge field itself is
     * nullable in offerTypeFields.
     */
    internal val badgeFields: List<CompiledSelection> = listOf(CompiledField(name = "__typename",
        type = GraphqlTypes.nonNullType(StringType.descriptor), alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = NoDirectives),
        conditionalSelections("selections", "Badge", listOf("Badge"), ThemeFields.headerFields))

    /**
     * Price bounds are whole Int cents, so 12.50 is sent as 1250, and each bound is paired with
     * its own message field. All five fields are non-null, as is the priceMetadata field that
     * selects them.
     */
    internal val priceMetadataFields: List<CompiledSelection> = listOf(CompiledField(name =
        "priceHintFieldLabel", type = GraphqlTypes.nonNullType(StringType.descriptor), alias =
        null, arguments = NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "maxPriceCents", type = GraphqlTypes.nonNullType(IntType.descriptor),
        alias = null, arguments = NoDirectives, directives = NoDirectives, selections =
        NoDirectives), CompiledField(name = "maxPriceExceededErrorMessage", type =
        GraphqlTypes.nonNullType(StringType.descriptor), alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "minPriceCents", type = GraphqlTypes.nonNullType(IntType.descriptor),
        alias = null, arguments = NoDirectives, directives = NoDirectives, selections =
        NoDirectives), CompiledField(name = "minPriceInsufficientErrorMessage", type =
        GraphqlTypes.nonNullType(StringType.descriptor), alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = NoDirectives))

    /**
     * Every field here is non-null, but the quantityMetadata field that selects them is nullable,
     * so the whole block can be absent for a form of sale. As in priceMetadataFields, each bound
     * has its own message field, plus a hidden flag.
     */
    internal val quantityMetadataFields: List<CompiledSelection> = listOf(CompiledField(name =
        "hidden", type = GraphqlTypes.nonNullType(BooleanScalar.descriptor), alias = null,
        arguments = NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "maxNumberOfItemsAllowed", type =
        GraphqlTypes.nonNullType(IntType.descriptor), alias = null, arguments = NoDirectives,
        directives = NoDirectives, selections = NoDirectives), CompiledField(name =
        "minNumberOfItemsAllowed", type = GraphqlTypes.nonNullType(IntType.descriptor), alias =
        null, arguments = NoDirectives, directives = NoDirectives, selections =
        NoDirectives), CompiledField(name = "quantityExceededErrorMessage", type =
        GraphqlTypes.nonNullType(StringType.descriptor), alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "quantityInsufficientErrorMessage", type =
        GraphqlTypes.nonNullType(StringType.descriptor), alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = NoDirectives))

    /**
     * availabilityHint is the only nullable field here. maxQuantity is non-null whenever
     * negotiationsMetadata itself is present.
     */
    internal val negotiationsMetadataFields: List<CompiledSelection> =
        listOf(CompiledField(name = "availabilityHint", type = StringType.descriptor, alias = null,
        arguments = NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "maxQuantity", type = GraphqlTypes.nonNullType(IntType.descriptor),
        alias = null, arguments = NoDirectives, directives = NoDirectives, selections =
        NoDirectives))

    /**
     * Each form of sale gets these fields. Only iconUrl, badge, quantityMetadata and
     * negotiationsMetadata are nullable, while priceMetadata is non-null. The type field uses the
     * same OfferType as offerTypeDefault in offerFormMetadataFields. descriptionV2 is a non-null
     * list of non-null entries. An entry whose type matches neither fragment in
     * optionFieldSelections carries only __typename.
     */
    internal val offerTypeFields: List<CompiledSelection> = listOf(CompiledField(name = "type", type
        = GraphqlTypes.nonNullType(OfferType.type), alias = null, arguments = NoDirectives,
        directives = NoDirectives, selections = NoDirectives), CompiledField(name = "title",
        type = GraphqlTypes.nonNullType(StringType.descriptor), alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "iconUrl", type = StringType.descriptor, alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "descriptionV2", type =
        GraphqlTypes.nonNullType(GraphqlTypes.listType(GraphqlTypes.nonNullType(FormsOfSaleDescriptionV2.descriptor))),
        alias = null, arguments = NoDirectives, directives = NoDirectives, selections =
        optionFieldSelections), CompiledField(name = "notSupportedDescription", type =
        GraphqlTypes.nonNullType(StringType.descriptor), alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "badge", type = Badge.descriptor, alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = badgeFields),
        CompiledField(name = "priceMetadata", type = GraphqlTypes.nonNullType(PriceMetadata.type),
        alias = null, arguments = NoDirectives, directives = NoDirectives, selections =
        priceMetadataFields), CompiledField(name = "quantityMetadata", type =
        QuantityMetadata.descriptor, alias = null, arguments = NoDirectives, directives =
        NoDirectives, selections = quantityMetadataFields), CompiledField(name =
        "negotiationsMetadata", type = NegotiationsMetadata.type, alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = negotiationsMetadataFields))

    /**
     * hidden is non-null, and each entry of formsOfSale is selected with offerTypeFields.
     */
    internal val formsOfSaleFields: List<CompiledSelection> = listOf(CompiledField(name = "hidden",
        type = GraphqlTypes.nonNullType(BooleanScalar.descriptor), alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "formsOfSale", type = GraphqlTypeWrapper.list(FormOfSale.type),
        alias = null, arguments = NoDirectives, directives = NoDirectives, selections =
        offerTypeFields))

    /**
     * Selected for conditionV2 of each suggested item; both fields are non-null.
     */
    internal val conditionFields: List<CompiledSelection> = listOf(CompiledField(name = "id", type =
        GraphqlTypes.nonNullType(StringType.descriptor), alias = null, arguments = NoDirectives,
        directives = NoDirectives, selections = NoDirectives), CompiledField(name = "title",
        type = GraphqlTypes.nonNullType(StringType.descriptor), alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = NoDirectives))

    /**
     * Used for each priceSuggestion item. Only photoUrl may be null. priceCents is an Int of cents
     * like the bounds in priceMetadataFields, and conditionV2 is non-null, with its id and title
     * taken from conditionFields.
     */
    internal val offerItemFields: List<CompiledSelection> = listOf(CompiledField(name =
        "offerAllegroId", type = GraphqlTypes.nonNullType(IntType.descriptor), alias = null,
        arguments = NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "title", type = GraphqlTypes.nonNullType(StringType.descriptor), 
        alias = null, arguments = NoDirectives, directives = NoDirectives, selections =
        NoDirectives), CompiledField(name = "priceCents", type =
        GraphqlTypes.nonNullType(IntType.descriptor), alias = null, arguments = NoDirectives,
        directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "photoUrl", type = StringType.descriptor, alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "conditionV2", type = GraphqlTypes.nonNullType(OfferConditionV2.type),
        alias = null, arguments = NoDirectives, directives = NoDirectives, selections =
        conditionFields))

    /**
     * suggestedPriceCents is non-null, but the priceSuggestion field that selects this list is
     * nullable. It takes only the priceSuggestionInput variable, not categoryId or sourceId.
     */
    internal val priceSuggestionFields: List<CompiledSelection> = listOf(CompiledField(name =
        "items", type = GraphqlTypeWrapper.list(PriceSuggestionItem.descriptor), alias = null,
        arguments = NoDirectives, directives = NoDirectives, selections = offerItemFields),
        CompiledField(name = "suggestedPriceCents", type =
        GraphqlTypes.nonNullType(IntType.descriptor), alias = null, arguments = NoDirectives,
        directives = NoDirectives, selections = NoDirectives))

    /**
     * __typename sits next to the selection conditioned on OfferFormContactInfo. The contactInfo
     * field that uses this list is declared non-null in offerFormMetadataFields.
     */
    internal val contactInfoFields: List<CompiledSelection> =
        listOf(CompiledField(name = "__typename", type =
        GraphqlTypes.nonNullType(StringType.descriptor), alias = null, arguments = NoDirectives,
        directives = NoDirectives, selections = NoDirectives),
        conditionalSelections("selections", "OfferFormContactInfo", listOf("OfferFormContactInfo"),
        OfferFormContactSelections.fields))

    /**
     * All four fields are non-null. offerTypeDefault shares the OfferType type with the type field
     * in offerTypeFields.
     */
    internal val offerFormMetadataFields: List<CompiledSelection> =
        listOf(CompiledField(name = "offerTypeDefault", type =
        GraphqlTypes.nonNullType(OfferType.type), alias = null, arguments = NoDirectives,
        directives = NoDirectives, selections = NoDirectives), CompiledField(name =
        "locationFieldTitle", type = GraphqlTypes.nonNullType(StringType.descriptor), alias =
        null, arguments = NoDirectives, directives = NoDirectives, selections =
        NoDirectives), CompiledField(name = "isUserB2c", type =
        GraphqlTypes.nonNullType(BooleanScalar.descriptor), alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "contactInfo", type = GraphqlTypes.nonNullType(OfferFormContactInfo.type), alias = null,
        arguments = NoDirectives, directives = NoDirectives, selections = contactInfoFields))

    /**
     * id uses the BinaryId scalar rather than StringType, and only sourceDescription is nullable.
     * This list is requested with sourceId passed as offerSlug; the list itself is nullable while
     * its entries are not.
     */
    internal val locationSuggestionFields: List<CompiledSelection> = listOf(CompiledField(name =
        "id", type = GraphqlTypes.nonNullType(BinaryId.descriptor), alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "locationDescription", type =
        GraphqlTypes.nonNullType(StringType.descriptor), alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "sourceDescription", type = StringType.descriptor, alias = null,
        arguments = NoDirectives, directives = NoDirectives, selections = NoDirectives))

    /**
     * Used for nonFacilitatedDeliveryOptions. It selects the same DescriptionFields.fields as
     * deliveryOptionFields, but through conditionalSelections instead of an inline fragment, so a
     * change to one list does not reach the other.
     */
    internal val nonFacilitatedDeliveryOptionFields: List<CompiledSelection> =
        listOf(CompiledField(name = "__typename", type =
        GraphqlTypes.nonNullType(StringType.descriptor), alias = null, arguments = NoDirectives,
        directives = NoDirectives, selections = NoDirectives),
        conditionalSelections("selections", "DeliveryOption", listOf("DeliveryOption"), DescriptionFields.fields))

    /**
     * All three dimensions are non-null Ints, while parcelMaxWeight in parcelTypeFields is a
     * Float.
     */
    internal val parcelDimensionsFields: List<CompiledSelection> = listOf(CompiledField(name =
        "depth", type = GraphqlTypes.nonNullType(IntType.descriptor), alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "height", type = GraphqlTypes.nonNullType(IntType.descriptor), alias =
        null, arguments = NoDirectives, directives = NoDirectives, selections =
        NoDirectives), CompiledField(name = "width", type =
        GraphqlTypes.nonNullType(IntType.descriptor), alias = null, arguments = NoDirectives,
        directives = NoDirectives, selections = NoDirectives))

    /**
     * Used for deliveryOption inside each parcel type; nonFacilitatedDeliveryOptionFields is the
     * other list that selects DescriptionFields.fields.
     */
    internal val deliveryOptionFields: List<CompiledSelection> = listOf(CompiledField(name =
        "__typename", type = GraphqlTypes.nonNullType(StringType.descriptor), alias = null,
        arguments = NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledInlineFragment(typeCondition = "DeliveryOption", possibleTypes =
        listOf("DeliveryOption"), selections = DescriptionFields.fields))

    /**
     * Every field here is non-null, including carrierImageUrl and the nested parcelDimensions and
     * deliveryOption.
     */
    internal val parcelTypeFields: List<CompiledSelection> = listOf(CompiledField(name = "id", type =
        GraphqlTypes.nonNullType(StringType.descriptor), alias = null, arguments = NoDirectives,
        directives = NoDirectives, selections = NoDirectives), CompiledField(name =
        "carrierId", type = GraphqlTypes.nonNullType(StringType.descriptor), alias = null,
        arguments = NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "carrierImageUrl", type =
        GraphqlTypes.nonNullType(StringType.descriptor), alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "parcelDimensions", type =
        GraphqlTypes.nonNullType(ParcelTypeDimensions.type), alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = parcelDimensionsFields),
        CompiledField(name = "parcelMaxWeight", type =
        GraphqlTypes.nonNullType(FloatType.descriptor), alias = null, arguments = NoDirectives,
        directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "parcelMinHeight", type =
        GraphqlTypes.nonNullType(IntType.descriptor), alias = null, arguments = NoDirectives,
        directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "deliveryOption", type =
        GraphqlTypes.nonNullType(DeliveryOptionType.type), alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = deliveryOptionFields))

    /**
     * Every field is non-null, including both image URLs and selectedByDefault. parcelTypes nests
     * parcelTypeFields one level down.
     */
    internal val parcelTypeGroupFields: List<CompiledSelection> = listOf(CompiledField(name = "id",
        type = GraphqlTypes.nonNullType(StringType.descriptor), alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "title", type = GraphqlTypes.nonNullType(StringType.descriptor),
        alias = null, arguments = NoDirectives, directives = NoDirectives, selections =
        NoDirectives), CompiledField(name = "contentDescription", type =
        GraphqlTypes.nonNullType(StringType.descriptor), alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "imageUrl", type = GraphqlTypes.nonNullType(StringType.descriptor),
        alias = null, arguments = NoDirectives, directives = NoDirectives, selections =
        NoDirectives), CompiledField(name = "selectedByDefault", type =
        GraphqlTypes.nonNullType(BooleanScalar.descriptor), alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "smallImageUrl", type = GraphqlTypes.nonNullType(StringType.descriptor), alias = null,
        arguments = NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledField(name = "parcelTypes", type = GraphqlTypeWrapper.list(ParcelType.type),
        alias = null, arguments = NoDirectives, directives = NoDirectives, selections =
        parcelTypeFields))

    /**
     * Two lists: delivery options outside parcel types, and parcel type groups that each contain
     * parcel types.
     */
    internal val offerFormDeliveryOptionFields: List<CompiledSelection> = listOf(CompiledField(name =
        "nonFacilitatedDeliveryOptions", type =
        GraphqlTypeWrapper.list(DeliveryOptionType.type), alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = nonFacilitatedDeliveryOptionFields),
        CompiledField(name = "parcelTypeGroups", type =
        GraphqlTypeWrapper.list(ParcelTypeGroup.type), alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections =
        parcelTypeGroupFields))

    /**
     * formsOfSaleData(categoryId:$categoryId, sourceId:$sourceId)
     * priceSuggestion(input:$priceSuggestionInput)
     * offerFormMetadata(categoryId:$categoryId, sourceId:$sourceId)
     * locationSuggestions(offerSlug:$sourceId)
     * offerFormDeliveryOptions(categoryId:$categoryId, sourceId:$sourceId)
     */
    internal val offerFormFields: List<CompiledSelection> = listOf(CompiledField(name =
        "formsOfSaleData", type = GraphqlTypes.nonNullType(FormsOfSaleData.descriptor), alias =
        null, arguments = listOf(CompiledArgument(name = "categoryId", value =
        CompiledVariable("categoryId")), CompiledArgument(name = "sourceId", value =
        CompiledVariable("sourceId"))), directives = NoDirectives, selections =
        formsOfSaleFields), CompiledField(name = "priceSuggestion", type =
        PriceSuggestion.descriptor, alias = null, arguments = conditionalArguments("input",
        GraphqlTypeWrapper.variableArgument(PriceSuggestion.descriptor,"type","priceSuggestionInput")),
        directives =
        NoDirectives, selections = priceSuggestionFields),
        CompiledField(name = "offerFormMetadata", type =
        GraphqlTypes.nonNullType(OfferFormMetadata.type), alias = null, arguments =
        listOf(CompiledArgument(name = "categoryId", value = CompiledVariable("categoryId")),
        CompiledArgument(name = "sourceId", value = CompiledVariable("sourceId"))), directives =
        NoDirectives, selections = offerFormMetadataFields), CompiledField(name =
        "locationSuggestions", type = GraphqlTypes.listType(GraphqlTypes.nonNullType(LocationSuggestion.descriptor)), alias =
        null, arguments = conditionalArguments("offerSlug", CompiledVariable("sourceId")),
        directives = NoDirectives, selections = locationSuggestionFields),
        CompiledField(name = "offerFormDeliveryOptions", type =
        GraphqlTypes.nonNullType(OfferFormDeliveryOptions.type), alias = null, arguments =
        listOf(CompiledArgument(name = "categoryId", value = CompiledVariable("categoryId")),
        CompiledArgument(name = "sourceId", value = CompiledVariable("sourceId"))), directives =
        NoDirectives, selections = offerFormDeliveryOptionFields))
}
