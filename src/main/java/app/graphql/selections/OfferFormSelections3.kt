/*
 * Describes, as Apollo compiled selections, the response shape of the offer-form query: forms of
 * sale, price suggestion, form metadata, location suggestions and delivery options. Small field
 * lists are declared first and nested into larger ones through .selections(...), ending in
 * offerFormFields. Its root fields share the categoryId and sourceId variables. priceSuggestion
 * instead reads priceSuggestionInput, and locationSuggestions passes sourceId as its offerSlug
 * argument. Union or interface members are selected as __typename plus type-conditioned fragments,
 * so a fragment's fields apply only when the returned type matches.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.Badge
import app.schema.DeliveryOptionType
import app.schema.FloatType
import app.schema.FormOfSale
import app.schema.FormsOfSaleData
import app.schema.FormsOfSaleDescriptionV2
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
 * Properties here are initialized in declaration order, so every list must be declared above any
 * list that nests it; otherwise the nesting list would capture null.
 */
internal object OfferFormSelections3 {
    /**
     * Both fields are non-null strings; this list is used by the NameAndValue fragment of
     * optionFieldSelections.
     */
    internal val nameAndValueFields: List<CompiledSelection> = listOf(CompiledField.Builder("name", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("value", StringType.descriptor.notNull()).build())

    /**
     * Only imageUrl is nullable, so a text item may arrive without an image.
     */
    internal val textAndOptionalImageFields: List<CompiledSelection> = listOf(CompiledField.Builder("text", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("imageUrl", StringType.descriptor).build())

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
    internal val optionFieldSelections: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("NameAndValue", listOf("NameAndValue")).selections(nameAndValueFields).build(), CompiledFragment.Builder("TextAndOptionalImage", listOf("TextAndOptionalImage")).selections(textAndOptionalImageFields).build())

    /**
     * The Badge fragment selects ThemeFields.headerFields only when __typename is Badge. The badge
     * field itself is nullable in offerTypeFields, so a form of sale may have none.
     */
    internal val badgeFields: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("Badge", listOf("Badge")).selections(ThemeFields.headerFields).build())

    /**
     * Each price bound is an Int paired with its own error message. All five fields are non-null,
     * so every bound and message is present whenever priceMetadata is.
     */
    internal val priceMetadataFields: List<CompiledSelection> = listOf(CompiledField.Builder("priceHintFieldLabel", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("maxPriceCents", IntType.descriptor.notNull()).build(), CompiledField.Builder("maxPriceExceededErrorMessage", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("minPriceCents", IntType.descriptor.notNull()).build(), CompiledField.Builder("minPriceInsufficientErrorMessage", StringType.descriptor.notNull()).build())

    /**
     * Same bound-and-message layout as the price limits, applied to item counts, plus a non-null
     * hidden flag. The enclosing quantityMetadata field is nullable.
     */
    internal val quantityMetadataFields: List<CompiledSelection> = listOf(CompiledField.Builder("hidden", BooleanScalar.type.notNull()).build(),
        CompiledField.Builder("maxNumberOfItemsAllowed", IntType.descriptor.notNull()).build(), CompiledField.Builder("minNumberOfItemsAllowed", IntType.descriptor.notNull()).build(), CompiledField.Builder("quantityExceededErrorMessage", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("quantityInsufficientErrorMessage", StringType.descriptor.notNull()).build())

    /**
     * availabilityHint is the only nullable field here; maxQuantity is a required Int.
     */
    internal val negotiationsMetadataFields: List<CompiledSelection> =
        listOf(CompiledField.Builder("availabilityHint", StringType.descriptor).build(),
        CompiledField.Builder("maxQuantity", IntType.descriptor.notNull()).build())

    /**
     * Selection for one form of sale. Of its nested objects, descriptionV2
     * ([FormsOfSaleDescriptionV2!]!) and priceMetadata are required, while badge, quantityMetadata
     * and negotiationsMetadata may be null. Each descriptionV2 item is resolved through
     * optionFieldSelections by its __typename.
     */
    internal val offerTypeFields: List<CompiledSelection> = listOf(CompiledField.Builder("type", OfferType.type.notNull()).build(), CompiledField.Builder("title", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("iconUrl", StringType.descriptor).build(),
        CompiledField.Builder("descriptionV2", FormsOfSaleDescriptionV2.type.notNull().list().notNull()).selections(optionFieldSelections).build(), CompiledField.Builder("notSupportedDescription", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("badge", Badge.descriptor).selections(badgeFields).build(),
        CompiledField.Builder("priceMetadata", PriceMetadata.type.notNull()).selections(priceMetadataFields).build(), CompiledField.Builder("quantityMetadata", QuantityMetadata.descriptor).selections(quantityMetadataFields).build(), CompiledField.Builder("negotiationsMetadata", NegotiationsMetadata.type).selections(negotiationsMetadataFields).build())

    /**
     * formsOfSale uses list() alone, so both the list and each of its items are nullable.
     * descriptionV2, by contrast, wraps both levels in notNull().
     */
    internal val formsOfSaleFields: List<CompiledSelection> = listOf(CompiledField.Builder("hidden", BooleanScalar.type.notNull()).build(),
        CompiledField.Builder("formsOfSale", FormOfSale.type.list()).selections(offerTypeFields).build())

    /**
     * id is selected as a plain string, unlike the BinaryId used for location suggestions.
     */
    internal val conditionFields: List<CompiledSelection> = listOf(CompiledField.Builder("id", StringType.descriptor.notNull()).build(), CompiledField.Builder("title", StringType.descriptor.notNull()).build())

    /**
     * One comparable offer inside a price suggestion. Its id, title, price and condition are
     * required and photoUrl is optional; conditionV2 is read through conditionFields.
     */
    internal val offerItemFields: List<CompiledSelection> = listOf(CompiledField.Builder("offerAllegroId", IntType.descriptor.notNull()).build(),
        CompiledField.Builder("title", StringType.descriptor.notNull()).build(), CompiledField.Builder("priceCents", IntType.descriptor.notNull()).build(),
        CompiledField.Builder("photoUrl", StringType.descriptor).build(),
        CompiledField.Builder("conditionV2", OfferConditionV2.type.notNull()).selections(conditionFields).build())

    /**
     * items is a nullable list of nullable entries, while suggestedPriceCents is required whenever
     * the nullable priceSuggestion field is present.
     */
    internal val priceSuggestionFields: List<CompiledSelection> = listOf(CompiledField.Builder("items", PriceSuggestionItem.descriptor.list()).selections(offerItemFields).build(),
        CompiledField.Builder("suggestedPriceCents", IntType.descriptor.notNull()).build())

    /**
     * Contact info is read through a fragment whose condition names only OfferFormContactInfo, so
     * the OfferFormContactSelections fields apply when __typename matches that type.
     */
    internal val contactInfoFields: List<CompiledSelection> =
        listOf(CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("OfferFormContactInfo", listOf("OfferFormContactInfo")).selections(OfferFormContactSelections.fields).build())

    /**
     * All four fields are non-null, including contactInfo, whose subfields come from
     * contactInfoFields.
     */
    internal val offerFormMetadataFields: List<CompiledSelection> =
        listOf(CompiledField.Builder("offerTypeDefault", OfferType.type.notNull()).build(), CompiledField.Builder("locationFieldTitle", StringType.descriptor.notNull()).build(), CompiledField.Builder("isUserB2c", BooleanScalar.type.notNull()).build(),
        CompiledField.Builder("contactInfo", OfferFormContactInfo.type.notNull()).selections(contactInfoFields).build())

    /**
     * Unlike the other id fields in this object, id uses the BinaryId scalar; sourceDescription is
     * optional.
     */
    internal val locationSuggestionFields: List<CompiledSelection> = listOf(CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
        CompiledField.Builder("locationDescription", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("sourceDescription", StringType.descriptor).build())

    /**
     * Holds the same entries as deliveryOptionFields. This list is nested under
     * nonFacilitatedDeliveryOptions, while deliveryOptionFields is nested under each parcel type.
     */
    internal val nonFacilitatedDeliveryOptionFields: List<CompiledSelection> =
        listOf(CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("DeliveryOption", listOf("DeliveryOption")).selections(DescriptionFields.fields).build())

    /**
     * Three required Int dimensions for a parcel type. The weight limit is selected separately, as
     * a Float, in parcelTypeFields.
     */
    internal val parcelDimensionsFields: List<CompiledSelection> = listOf(CompiledField.Builder("depth", IntType.descriptor.notNull()).build(),
        CompiledField.Builder("height", IntType.descriptor.notNull()).build(), CompiledField.Builder("width", IntType.descriptor.notNull()).build())

    /**
     * The DeliveryOption fragment selects DescriptionFields.fields only when __typename is
     * DeliveryOption.
     */
    internal val deliveryOptionFields: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("DeliveryOption", listOf("DeliveryOption")).selections(DescriptionFields.fields).build())

    /**
     * Every field of a parcel type is non-null, and parcelMaxWeight is the only Float. The nested
     * parcelDimensions and deliveryOption objects are read through the lists above.
     */
    internal val parcelTypeFields: List<CompiledSelection> = listOf(CompiledField.Builder("id", StringType.descriptor.notNull()).build(), CompiledField.Builder("carrierId", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("carrierImageUrl", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("parcelDimensions", ParcelTypeDimensions.type.notNull()).selections(parcelDimensionsFields).build(),
        CompiledField.Builder("parcelMaxWeight", FloatType.descriptor.notNull()).build(),
        CompiledField.Builder("parcelMinHeight", IntType.descriptor.notNull()).build(),
        CompiledField.Builder("deliveryOption", DeliveryOptionType.type.notNull()).selections(deliveryOptionFields).build())

    /**
     * All scalar fields of a group are required. parcelTypes, by contrast, is a nullable list of
     * nullable items read through parcelTypeFields.
     */
    internal val parcelTypeGroupFields: List<CompiledSelection> = listOf(CompiledField.Builder("id", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("title", StringType.descriptor.notNull()).build(), CompiledField.Builder("contentDescription", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("imageUrl", StringType.descriptor.notNull()).build(), CompiledField.Builder("selectedByDefault", BooleanScalar.type.notNull()).build(),
        CompiledField.Builder("smallImageUrl", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("parcelTypes", ParcelType.type.list()).selections(parcelTypeFields).build())

    /**
     * Both delivery lists use list() alone, so each list and each of its entries may be null,
     * although offerFormDeliveryOptions itself is required. offerFormFields passes categoryId and
     * sourceId to that field.
     */
    internal val offerFormDeliveryOptionFields: List<CompiledSelection> = listOf(CompiledField.Builder("nonFacilitatedDeliveryOptions", DeliveryOptionType.type.list()).selections(nonFacilitatedDeliveryOptionFields).build(),
        CompiledField.Builder("parcelTypeGroups", ParcelTypeGroup.type.list()).selections(parcelTypeGroupFields).build())

    /**
     * formsOfSaleData(categoryId:$categoryId, sourceId:$sourceId)
     * priceSuggestion(input:$priceSuggestionInput)
     * offerFormMetadata(categoryId:$categoryId, sourceId:$sourceId)
     * locationSuggestions(offerSlug:$sourceId)
     * offerFormDeliveryOptions(categoryId:$categoryId, sourceId:$sourceId)
     */
    internal val offerFormFields: List<CompiledSelection> = listOf(CompiledField.Builder("formsOfSaleData", FormsOfSaleData.type.notNull()).arguments(listOf(CompiledArgument(name = "categoryId", value =
        CompiledVariable("categoryId")), CompiledArgument(name = "sourceId", value =
        CompiledVariable("sourceId")))).selections(formsOfSaleFields).build(), CompiledField.Builder("priceSuggestion", PriceSuggestion.descriptor).arguments(listOf(CompiledArgument("input", CompiledVariable("priceSuggestionInput")))).selections(priceSuggestionFields).build(),
        CompiledField.Builder("offerFormMetadata", OfferFormMetadata.descriptor.notNull()).arguments(listOf(CompiledArgument(name = "categoryId", value = CompiledVariable("categoryId")),
        CompiledArgument(name = "sourceId", value = CompiledVariable("sourceId")))).selections(offerFormMetadataFields).build(), CompiledField.Builder("locationSuggestions", LocationSuggestion.type.notNull().list()).arguments(listOf(CompiledArgument("offerSlug", CompiledVariable("sourceId")))).selections(locationSuggestionFields).build(),
        CompiledField.Builder("offerFormDeliveryOptions", OfferFormDeliveryOptions.type.notNull()).arguments(listOf(CompiledArgument(name = "categoryId", value = CompiledVariable("categoryId")),
        CompiledArgument(name = "sourceId", value = CompiledVariable("sourceId")))).selections(offerFormDeliveryOptionFields).build())
}
