/*
 * Declares, as nested Apollo compiled selection lists, every field requested for an offer-creation
 * form. These include form labels and limits, item conditions, delivery options, forms of sale
 * with their price, quantity, negotiation and promotion blocks, and location suggestions. Each val
 * is a selection list for one object type. A list that selects nested objects passes the matching
 * list to `.selections(...)`, so the structure mirrors the response shape from offerFormFields
 * down to leaf scalars. Every list is immutable and built once inside a singleton. The only
 * ordering rule is declaration order: a list has to be declared after every list it nests.
 */
package app.graphql.selections

import app.graphql.fields.ThemeFields
import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.Badge
import app.schema.ConditionMetadata
import app.schema.DeliveryOptionSectionType
import app.schema.DeliveryOptionType
import app.schema.DeliveryOptionsData
import app.schema.FormOfSale
import app.schema.FormsOfSaleData
import app.schema.FormsOfSaleDescriptionV2
import app.schema.IntType
import app.schema.LocationSuggestion
import app.schema.NegotiationsMetadata
import app.schema.OfferFormMetadata
import app.schema.PriceMetadata
import app.schema.Promotion
import app.schema.PromotionsData
import app.schema.QuantityMetadata
import app.schema.RegulationsMetadata
import app.schema.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

/**
 * Holds only vals. Kotlin initializes object properties top to bottom on first access, so moving a
 * list below a list that references it would make that reference null during initialization.
 * ThemeFields.headerFields belongs to another object and is initialized when that object is first
 * touched.
 */
@Suppress("MaxLineLength")
object OfferFormFields {

    /**
     * Selection applied to each regulationsMetadata entry. The text field is declared non-null
     * while link is not, so consumers of this shape can rely on text but must handle a missing
     * link.
     */
    val linkFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "link",
            type = StringType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "text",
            type = StringType.descriptor.notNull()
        ).build(),
    )

    /**
     * Flat selection of form labels, limits and defaults, plus one nested regulationsMetadata list
     * that reuses linkFields. It is applied to offerFormMetadata in offerFormFields. Fields
     * wrapped with notNull() are required. The others, mainly subtitles, may come back null. For
     * example, nameFieldMaxLength is a required Int, but descriptionMaxLength is a nullable Int,
     * so a missing description limit has to be handled. offerTypeDefault uses the OfferType type
     * rather than a string.
     */
    val offerFormSectionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "nameSectionTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "nameSectionSubtitle",
            type = StringType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "nameFieldTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "nameFieldMaxLength",
            type = IntType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "nameFieldMaxLengthExceededErrorMessage",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "conditionDefault",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "categoryFieldTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "categoryFieldSubtitle",
            type = StringType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "categoryFieldEditable",
            type = BooleanScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "categoryFieldChangeButtonTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "categoryFieldSelectButtonTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "categoryFieldSuggestedCategoriesMaxReturned",
            type = IntType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "categoryFieldSuggestedCategoriesTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "categoryChangeDataLossAlertMessage",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "categoryChangeDataLossAlertAbortActionTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "categoryChangeDataLossAlertConfirmActionTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "unsupportedLokalnieCategoryAlertAbortActionTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "unsupportedLokalnieCategoryAlertMessage",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "unsupportedLokalnieCategoryAlertRedirectActionTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "unsupportedLokalnieCategoryAlertTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "unsupportedLokalnieCategoryRedirectUrl",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "descriptionSectionTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "descriptionSectionSubtitle",
            type = StringType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "descriptionFieldTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "descriptionTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "parametersSectionTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "parametersSectionSubtitle",
            type = StringType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "conditionFieldTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "parametersFieldTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "parametersFieldShowMoreParametersButtonTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "parametersFieldShowMoreOptionsButtonTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "parametersFieldRangeFieldMinPlaceholder",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "parametersFieldRangeFieldMaxPlaceholder",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "unknownErrorWhenFetchingParametersMessage",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "unknownErrorWhenFetchingParametersButtonTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "contactFieldTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "contactFieldSubtitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "contactFieldSummaryChatNote",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "locationSectionTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "locationSectionSubtitle",
            type = StringType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "locationFieldPickActionTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "locationFieldPickDifferentActionTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "locationFieldTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "locationMapTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "locationMapDescription",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "locationMapPickActionTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "locationMapPickActionShortTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "offerTypeSectionTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "offerTypeSectionSubtitle",
            type = StringType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "submitFormButtonTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "descriptionMaxLength",
            type = IntType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "descriptionMaxLengthExceededErrorMessage",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "nextStepButtonTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "previousStepButtonTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "summaryButtonTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "offerTypeDefault",
            type = OfferType.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "offerTypeFieldTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "offerTypeFieldSubtitle",
            type = StringType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "deliveryOptionsFieldTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "deliveryOptionsFieldSubtitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "deliveryOptionsFieldShowMoreButtonTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "deliveryOptionsFieldShowLessButtonTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "promotionsFieldTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "promotionsFieldSubtitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "summaryOfferType",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "summaryQuantity",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "summaryDeliveryMethods",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "summaryPromotion",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "draftAlertAbortActionTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "androidCategoryFieldAllCategories",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "androidDraftInfoMessage",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "androidDraftConfirmAction",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "editUnavailableErrorMessage",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "regulationsMetadata",
            type = RegulationsMetadata.descriptor.notNull().list().notNull()
        ).selections(linkFields).build(),
    )

    /**
     * Selection for each element of conditionsMetadata, where both the list and its elements are
     * non-null. All three strings are required, so each condition entry always carries condition,
     * description and title.
     */
    val conditionsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "condition",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = StringType.descriptor.notNull()
        ).build(),
    )

    /**
     * Used as the selection for deliveryOptions inside each delivery section, despite its name, so
     * editing it changes the shape of every delivery option. allowedOfferTypes is a non-null list
     * of non-null OfferType values. It can be empty but cannot hold null entries. The price
     * amounts are required Ints, unlike the nullable promotion prices below.
     */
    val priceFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = BinaryId.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "allowedOfferTypes",
            type = OfferType.type.notNull().list().notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "canEditPrice",
            type = BooleanScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "maxPriceCents",
            type = IntType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "suggestedPriceCents",
            type = IntType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "maxPriceExceededErrorMessage",
            type = StringType.descriptor.notNull()
        ).build(),
    )

    /**
     * Selection for one delivery option section: a required id and title, plus its deliveryOptions
     * list. Each option in that list is selected with priceFields, so a section lists options that
     * each carry price limits and allowed offer types.
     */
    val deliveryOptionsSections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = BinaryId.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "deliveryOptions",
            type = DeliveryOptionType.type.notNull().list().notNull()
        ).selections(priceFields).build(),
    )

    /**
     * Root selection for deliveryOptionsData. featuredDeliveryOptionsSectionId uses the same
     * BinaryId type as the section ids listed under it, but it is nullable while those ids are
     * required. deliveryOptionsSections is a required list of required sections.
     */
    val deliveryOptionsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "hidden",
            type = BooleanScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "featuredDeliveryOptionsSectionId",
            type = BinaryId.descriptor
        ).build(),
        CompiledField.Builder(
            name = "deliveryOptionsSections",
            type = DeliveryOptionSectionType.type.notNull().list().notNull()
        ).selections(deliveryOptionsSections).build(),
    )

    /**
     * Selected only inside the NameAndValue fragment of descriptionV2Fields, so these fields are
     * filled only for elements of that type. Both strings are required there.
     */
    val nameAndValueFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = StringType.descriptor.notNull()
        ).build(),
    )

    /**
     * Selected only inside the TextAndOptionalImage fragment of descriptionV2Fields. text is
     * required and imageUrl may be null.
     */
    val textAndOptionalImageFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "text",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "imageUrl",
            type = StringType.descriptor
        ).build(),
    )

    /**
     * Selection for the polymorphic descriptionV2 elements. __typename is selected so that each
     * element reports its concrete type. A fragment's fields apply only when that typename is in
     * the fragment's possibleTypes. For example, an element typed NameAndValue gets name and
     * value, one typed TextAndOptionalImage gets text and imageUrl, and any other type gets only
     * __typename. Supporting a new element type means adding another fragment here.
     */
    val descriptionV2Fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NameAndValue",
            possibleTypes = listOf("NameAndValue")
        ).selections(nameAndValueFields).build(),
        CompiledFragment.Builder(
            typeCondition = "TextAndOptionalImage",
            possibleTypes = listOf("TextAndOptionalImage")
        ).selections(textAndOptionalImageFields).build(),
    )

    /**
     * Same pattern as descriptionV2Fields, with a single fragment. Its inner selections come from
     * ThemeFields.headerFields, and they are applied only when the returned __typename is Badge.
     * Otherwise only __typename is selected.
     */
    val badgeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Badge",
            possibleTypes = listOf("Badge")
        ).selections(ThemeFields.headerFields).build(),
    )

    /**
     * Selection for priceMetadata, which is required on each form of sale. The minimum and maximum
     * are both required Ints, each paired with a required error message. priceDescriptionLabel is
     * the only optional field.
     */
    val priceMetadataFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "maxPriceCents",
            type = IntType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "maxPriceExceededErrorMessage",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "minPriceCents",
            type = IntType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "minPriceInsufficientErrorMessage",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "priceHintFieldLabel",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "priceDescriptionLabel",
            type = StringType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "summaryScreenTitle",
            type = StringType.descriptor.notNull()
        ).build(),
    )

    /**
     * Every field here is required, but quantityMetadata is nullable in offerFields. So the whole
     * block can be absent for a form of sale, while hidden, the minimum and maximum counts and the
     * messages are guaranteed whenever it is present.
     */
    val quantityMetadataFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "hidden",
            type = BooleanScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "maxNumberOfItemsAllowed",
            type = IntType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "minNumberOfItemsAllowed",
            type = IntType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "quantityHintFieldLabel",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "quantityExceededErrorMessage",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "quantityInsufficientErrorMessage",
            type = StringType.descriptor.notNull()
        ).build(),
    )

    /**
     * Selection for negotiationsMetadata, which is nullable in offerFields. When the block is
     * present, only availabilityHint may be null, and maxQuantity is a required Int.
     */
    val negotiationsMetadataFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "hintTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "hintDescription",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "availabilityHint",
            type = StringType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "maxQuantity",
            type = IntType.descriptor.notNull()
        ).build(),
    )

    /**
     * Selection for each promotion. id, title, summaryTitle and timeDescription are required.
     * priceCents and previousPriceCents are separate nullable Ints, so code reading one cannot
     * assume the other is present. iconUrl and description are optional.
     */
    val promotionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = BinaryId.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "iconUrl",
            type = StringType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "summaryTitle",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "timeDescription",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "priceCents",
            type = IntType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "previousPriceCents",
            type = IntType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = StringType.descriptor
        ).build(),
    )

    /**
     * promotionsData is required in offerFields, so every form of sale carries this block with its
     * hidden flag and a non-null promotions list. That list can still be empty.
     */
    val promotionsDataFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "hidden",
            type = BooleanScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "promotions",
            type = Promotion.descriptor.notNull().list().notNull()
        ).selections(promotionFields).build(),
    )

    /**
     * Selection for each form of sale, nested as formsOfSaleData, then formsOfSale, then this
     * list. type, title, descriptionV2, priceMetadata, promotionsData and notSupportedDescription
     * are required. iconUrl, badge, quantityMetadata and negotiationsMetadata may be null. Each
     * nested object takes its selections from the matching list declared above, so those lists
     * must stay above this one.
     */
    val offerFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "type",
            type = OfferType.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "iconUrl",
            type = StringType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "descriptionV2",
            type = FormsOfSaleDescriptionV2.type.notNull().list().notNull()
        ).selections(descriptionV2Fields).build(),
        CompiledField.Builder(
            name = "badge",
            type = Badge.descriptor
        ).selections(badgeFields).build(),
        CompiledField.Builder(
            name = "priceMetadata",
            type = PriceMetadata.type.notNull()
        ).selections(priceMetadataFields).build(),
        CompiledField.Builder(
            name = "quantityMetadata",
            type = QuantityMetadata.descriptor
        ).selections(quantityMetadataFields).build(),
        CompiledField.Builder(
            name = "negotiationsMetadata",
            type = NegotiationsMetadata.type
        ).selections(negotiationsMetadataFields).build(),
        CompiledField.Builder(
            name = "promotionsData",
            type = PromotionsData.descriptor.notNull()
        ).selections(promotionsDataFields).build(),
        CompiledField.Builder(
            name = "notSupportedDescription",
            type = StringType.descriptor.notNull()
        ).build(),
    )

    /**
     * Root selection for formsOfSaleData: a required hidden flag and a required list of required
     * form-of-sale entries, each selected with offerFields.
     */
    val formsOfSaleFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "hidden",
            type = BooleanScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "formsOfSale",
            type = FormOfSale.type.notNull().list().notNull()
        ).selections(offerFields).build(),
    )

    /**
     * Selection for each location suggestion. id and locationDescription are required, and
     * sourceDescription may be null.
     */
    val locationSuggestionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = BinaryId.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "locationDescription",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "sourceDescription",
            type = StringType.descriptor
        ).build(),
    )

    /**
     * Root selection list combining five sibling fields requested at the same level of the
     * operation. offerFormMetadata, deliveryOptionsData and formsOfSaleData each take categoryId
     * and sourceId arguments bound through CompiledVariable. Those values are resolved from the
     * variables passed with the operation, so renaming a variable in the operation without
     * renaming it here would stop it reaching these arguments. conditionsMetadata takes no
     * arguments. locationSuggestions is the only root field whose list itself may be null,
     * although its elements are non-null.
     */
    val offerFormFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "offerFormMetadata",
            type = OfferFormMetadata.descriptor.notNull()
        ).arguments(
            listOf(
                CompiledArgument("categoryId", CompiledVariable("categoryId")),
                CompiledArgument("sourceId", CompiledVariable("sourceId")),
            )
        ).selections(offerFormSectionFields).build(),
        CompiledField.Builder(
            name = "conditionsMetadata",
            type = ConditionMetadata.descriptor.notNull().list().notNull()
        ).selections(conditionsFields).build(),
        CompiledField.Builder(
            name = "deliveryOptionsData",
            type = DeliveryOptionsData.type.notNull()
        ).arguments(
            listOf(
                CompiledArgument("categoryId", CompiledVariable("categoryId")),
                CompiledArgument("sourceId", CompiledVariable("sourceId")),
            )
        ).selections(deliveryOptionsFields).build(),
        CompiledField.Builder(
            name = "formsOfSaleData",
            type = FormsOfSaleData.type.notNull()
        ).arguments(
            listOf(
                CompiledArgument("categoryId", CompiledVariable("categoryId")),
                CompiledArgument("sourceId", CompiledVariable("sourceId")),
            )
        ).selections(formsOfSaleFields).build(),
        // The offerSlug argument is bound to the sourceId variable
        CompiledField.Builder(
            name = "locationSuggestions",
            type = LocationSuggestion.type.notNull().list()
        ).arguments(listOf(CompiledArgument("offerSlug", CompiledVariable("sourceId")))).selections(locationSuggestionFields).build(),
    )
}
