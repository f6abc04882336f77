/*
 * Defines a GraphQL query that fetches, in one request, the labels and settings an offer form
 * needs: the form's texts, item conditions, delivery options, forms of sale and location
 * suggestions. The nested data classes mirror the shape of the response selected by document(),
 * and Data is the root object the adapter from adapter() produces. Before sending, the client
 * writes the two optional variables through serializeVariables. It then sends either the document
 * text or the fixed id(), and reads the reply into Data, while rootField() supplies a selection
 * tree built from OfferFormFields rather than from the document string.
 */
package app.graphql2

import app.graphql.adapters2.OfferDataAdapter
import app.graphql.selections.OfferFormFields
import app.schema.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Optional.Absent
import com.apollographql.apollo3.api.Optional.Present
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

/**
 * Both variables default to Absent, which leaves them out of the variables JSON entirely, while
 * Present(null) sends an explicit null. Because this is a data class, two queries with equal
 * variables are equal.
 */
data class FormLabelsQuery(
    val categoryId: Optional<Any?> = Absent,
    val sourceId: Optional<String?> = Absent,
) : Query<FormLabelsQuery.Data> {
  /**
   * Root response object with one property per top-level field in document(). Only
   * locationSuggestions may be null, and its elements may be null too. The three fields that take
   * arguments receive categoryId and sourceId, except locationSuggestions, which gets sourceId as
   * offerSlug. conditionsMetadata takes no arguments.
   */
  data class Data(
    val offerFormMetadata: OfferFormMetadata,
    val conditionsMetadata: List<ConditionsMetadatum>,
    val deliveryOptionsData: DeliveryOptionsData,
    val formsOfSaleData: FormsOfSaleData,
    val locationSuggestions: List<LocationSuggestion?>?,
  ) : Query.Data

  /**
   * Holds mostly display strings for the form's sections, fields, alerts and summary. The subtitle
   * properties are nullable, so a section may have none. nameFieldMaxLength is always present, but
   * descriptionMaxLength may be null. offerTypeDefault is an OfferType value rather than text.
   */
  data class OfferFormMetadata(
    val nameSectionTitle: String,
    val nameSectionSubtitle: String?,
    val nameFieldTitle: String,
    val nameFieldMaxLength: kotlin.Int,
    val nameFieldMaxLengthExceededErrorMessage: String,
    val conditionDefault: String,
    val categoryFieldTitle: String,
    val categoryFieldSubtitle: String?,
    val categoryFieldEditable: Boolean,
    val categoryFieldChangeButtonTitle: String,
    val categoryFieldSelectButtonTitle: String,
    val categoryFieldSuggestedCategoriesMaxReturned: kotlin.Int,
    val categoryFieldSuggestedCategoriesTitle: String,
    val categoryChangeDataLossAlertMessage: String,
    val categoryChangeDataLossAlertAbortActionTitle: String,
    val categoryChangeDataLossAlertConfirmActionTitle: String,
    val unsupportedLokalnieCategoryAlertAbortActionTitle: String,
    val unsupportedLokalnieCategoryAlertMessage: String,
    val unsupportedLokalnieCategoryAlertRedirectActionTitle: String,
    val unsupportedLokalnieCategoryAlertTitle: String,
    val unsupportedLokalnieCategoryRedirectUrl: String,
    val descriptionSectionTitle: String,
    val descriptionSectionSubtitle: String?,
    val descriptionFieldTitle: String,
    val descriptionTitle: String,
    val parametersSectionTitle: String,
    val parametersSectionSubtitle: String?,
    val conditionFieldTitle: String,
    val parametersFieldTitle: String,
    val parametersFieldShowMoreParametersButtonTitle: String,
    val parametersFieldShowMoreOptionsButtonTitle: String,
    val parametersFieldRangeFieldMinPlaceholder: String,
    val parametersFieldRangeFieldMaxPlaceholder: String,
    val unknownErrorWhenFetchingParametersMessage: String,
    val unknownErrorWhenFetchingParametersButtonTitle: String,
    val contactFieldTitle: String,
    val contactFieldSubtitle: String,
    val contactFieldSummaryChatNote: String,
    val locationSectionTitle: String,
    val locationSectionSubtitle: String?,
    val locationFieldPickActionTitle: String,
    val locationFieldPickDifferentActionTitle: String,
    val locationFieldTitle: String,
    val locationMapTitle: String,
    val locationMapDescription: String,
    val locationMapPickActionTitle: String,
    val locationMapPickActionShortTitle: String,
    val offerTypeSectionTitle: String,
    val offerTypeSectionSubtitle: String?,
    val submitFormButtonTitle: String,
    val descriptionMaxLength: kotlin.Int?,
    val descriptionMaxLengthExceededErrorMessage: String,
    val nextStepButtonTitle: String,
    val previousStepButtonTitle: String,
    val summaryButtonTitle: String,
    val offerTypeDefault: OfferType,
    val offerTypeFieldTitle: String,
    val offerTypeFieldSubtitle: String?,
    val deliveryOptionsFieldTitle: String,
    val deliveryOptionsFieldSubtitle: String,
    val deliveryOptionsFieldShowMoreButtonTitle: String,
    val deliveryOptionsFieldShowLessButtonTitle: String,
    val promotionsFieldTitle: String,
    val promotionsFieldSubtitle: String,
    val summaryOfferType: String,
    val summaryQuantity: String,
    val summaryDeliveryMethods: String,
    val summaryPromotion: String,
    val draftAlertAbortActionTitle: String,
    val androidCategoryFieldAllCategories: String,
    val androidDraftInfoMessage: String,
    val androidDraftConfirmAction: String,
    val editUnavailableErrorMessage: String,
    val regulationsMetadata: List<RegulationsMetadatum>,
  )

  /**
   * One entry of conditionsMetadata, which is requested without variables, so it does not depend
   * on categoryId or sourceId.
   */
  data class ConditionsMetadatum(
    val condition: String,
    val description: String,
    val title: String,
  )

  /**
   * hidden and the section list are required, while featuredDeliveryOptionsSectionId may be null;
   * it is typed Any like DeliveryOptionsSection.id.
   */
  data class DeliveryOptionsData(
    val hidden: Boolean,
    val featuredDeliveryOptionsSectionId: Any?,
    val deliveryOptionsSections: List<DeliveryOptionsSection>,
  )

  /**
   * Forms of sale for the chosen category and source, with a required hidden flag.
   */
  data class FormsOfSaleData(
    val hidden: Boolean,
    val formsOfSale: List<FormsOfSale>,
  )

  /**
   * A location suggestion requested with sourceId passed as offerSlug; the id is non-null and
   * typed Any.
   */
  data class LocationSuggestion(
    val id: Any,
    val locationDescription: String,
    val sourceDescription: String?,
  )

  /**
   * An entry of the regulations list where text is always present and link may be null.
   */
  data class RegulationsMetadatum(
    val link: String?,
    val text: String,
  )

  /**
   * An item of a polymorphic description list: __typename names the concrete type, and each of the
   * two inline-fragment properties is filled only when that type matches its fragment in the
   * document, otherwise it stays null.
   */
  data class DescriptionV2(
    val __typename: String,
    val onNameAndValue: OnNameAndValue?,
    val onTextAndOptionalImage: OnTextAndOptionalImage?,
  )

  /**
   * Negotiation hints for a form of sale; only availabilityHint is optional.
   */
  data class NegotiationsMetadata(
    val hintTitle: String,
    val hintDescription: String,
    val availabilityHint: String?,
    val maxQuantity: kotlin.Int,
  )

  /**
   * A promotion offered for a form of sale; priceCents, previousPriceCents, iconUrl and
   * description may each be missing, and id is typed Any.
   */
  data class Promotion(
    val id: Any,
    val title: String,
    val iconUrl: String?,
    val summaryTitle: String,
    val timeDescription: String,
    val priceCents: kotlin.Int?,
    val previousPriceCents: kotlin.Int?,
    val description: String?,
  )

  /**
   * A titled group of delivery options, keyed by an id typed Any.
   */
  data class DeliveryOptionsSection(
    val id: Any,
    val title: String,
    val deliveryOptions: List<DeliveryOption>,
  )

  /**
   * allowedOfferTypes uses the same OfferType enum as FormsOfSale.type and
   * OfferFormMetadata.offerTypeDefault. Every price field here is a required Int.
   */
  data class DeliveryOption(
    val id: Any,
    val allowedOfferTypes: List<OfferType>,
    val title: String,
    val canEditPrice: Boolean,
    val maxPriceCents: kotlin.Int,
    val suggestedPriceCents: kotlin.Int,
    val maxPriceExceededErrorMessage: String,
  )

  /**
   * quantityMetadata, negotiationsMetadata, badge and iconUrl may be null, but priceMetadata and
   * promotionsData are always present. descriptionV2 is a list of the polymorphic DescriptionV2
   * items.
   */
  data class FormsOfSale(
    val type: OfferType,
    val title: String,
    val iconUrl: String?,
    val descriptionV2: List<DescriptionV2>,
    val badge: Badge?,
    val priceMetadata: PriceMetadata,
    val quantityMetadata: QuantityMetadata?,
    val negotiationsMetadata: NegotiationsMetadata?,
    val promotionsData: PromotionsData,
    val notSupportedDescription: String,
  )

  /**
   * Promotions of one form of sale, with a hidden flag; the list itself is non-null.
   */
  data class PromotionsData(
    val hidden: Boolean,
    val promotions: List<Promotion>,
  )

  /**
   * Bounds on item count, each with its own error message for too many or too few items.
   */
  data class QuantityMetadata(
    val hidden: Boolean,
    val maxNumberOfItemsAllowed: kotlin.Int,
    val minNumberOfItemsAllowed: kotlin.Int,
    val quantityHintFieldLabel: String,
    val quantityExceededErrorMessage: String,
    val quantityInsufficientErrorMessage: String,
  )

  /**
   * Lower and upper price bounds, each paired with the message for the side it guards; only
   * priceDescriptionLabel may be null.
   */
  data class PriceMetadata(
    val maxPriceCents: kotlin.Int,
    val maxPriceExceededErrorMessage: String,
    val minPriceCents: kotlin.Int,
    val minPriceInsufficientErrorMessage: String,
    val priceHintFieldLabel: String,
    val priceDescriptionLabel: String?,
    val summaryScreenTitle: String,
  )

  /**
   * Body of the NameAndValue inline fragment in descriptionV2.
   */
  data class OnNameAndValue(
    val name: String,
    val value: String,
  )

  /**
   * Body of the TextAndOptionalImage inline fragment, where the image URL may be missing.
   */
  data class OnTextAndOptionalImage(
    val text: String,
    val imageUrl: String?,
  )

  /**
   * The document's badge selection spreads the Badge fragment, which selects title and an r, g, b
   * background colour; its data is held in the badge property under the type
   * app.graphql.adapters3.Badge.
   */
  data class Badge(
    val __typename: String,
    val badge: app.graphql.adapters3.Badge,
  )

  /**
   * Builds the root field named "data" of QueryType, with selections taken from
   * OfferFormFields.linkFields and not parsed from document(), so editing the query text alone
   * does not change this tree.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = QueryType.type
  )
      .selections(selections = OfferFormFields.linkFields)
      .build()

  /**
   * Wraps OfferDataAdapter with obj() so it reads and writes Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = OfferDataAdapter.obj()

  /**
   * A constant operation id that the client can send in place of the full text when persisted
   * queries are in use; nothing here recomputes it from document().
   */
  override fun id(): String = "67b7faab1ee3fbc8c613e23b427c6be5c4a7de735a1ee64b9aea23aa06234bae"

  /**
   * ${'$'} yields a literal dollar sign, so "${'$'}categoryId" becomes "$categoryId" instead of a
   * Kotlin string template. The pieces are concatenated, so the trailing space before each +
   * matters: without it "summaryDeliveryMethods" and "summaryPromotion" would fuse into one
   * unknown field. The Badge fragment is defined after the query's closing brace.
   */
  override fun document(): String =
      "query FormLabels(${'$'}categoryId: BinaryId, ${'$'}sourceId: String) { " +
      "offerFormMetadata(categoryId: ${'$'}categoryId, sourceId: ${'$'}sourceId) { nameSectionTitle nameSectionSubtitle nameFieldTitle nameFieldMaxLength nameFieldMaxLengthExceededErrorMessage conditionDefault categoryFieldTitle categoryFieldSubtitle categoryFieldEditable categoryFieldChangeButtonTitle categoryFieldSelectButtonTitle categoryFieldSuggestedCategoriesMaxReturned categoryFieldSuggestedCategoriesTitle categoryChangeDataLossAlertMessage categoryChangeDataLossAlertAbortActionTitle categoryChangeDataLossAlertConfirmActionTitle unsupportedLokalnieCategoryAlertAbortActionTitle unsupportedLokalnieCategoryAlertMessage unsupportedLokalnieCategoryAlertRedirectActionTitle unsupportedLokalnieCategoryAlertTitle unsupportedLokalnieCategoryRedirectUrl descriptionSectionTitle descriptionSectionSubtitle descriptionFieldTitle descriptionTitle parametersSectionTitle parametersSectionSubtitle conditionFieldTitle parametersFieldTitle parametersFieldShowMoreParametersButtonTitle parametersFieldShowMoreOptionsButtonTitle parametersFieldRangeFieldMinPlaceholder parametersFieldRangeFieldMaxPlaceholder unknownErrorWhenFetchingParametersMessage unknownErrorWhenFetchingParametersButtonTitle contactFieldTitle contactFieldSubtitle contactFieldSummaryChatNote locationSectionTitle locationSectionSubtitle locationFieldPickActionTitle locationFieldPickDifferentActionTitle locationFieldTitle locationMapTitle locationMapDescription locationMapPickActionTitle locationMapPickActionShortTitle offerTypeSectionTitle offerTypeSectionSubtitle submitFormButtonTitle descriptionMaxLength descriptionMaxLengthExceededErrorMessage nextStepButtonTitle previousStepButtonTitle summaryButtonTitle offerTypeDefault offerTypeFieldTitle offerTypeFieldSubtitle deliveryOptionsFieldTitle deliveryOptionsFieldSubtitle deliveryOptionsFieldShowMoreButtonTitle deliveryOptionsFieldShowLessButtonTitle promotionsFieldTitle promotionsFieldSubtitle summaryOfferType summaryQuantity summaryDeliveryMethods " +
      "summaryPromotion draftAlertAbortActionTitle androidCategoryFieldAllCategories androidDraftInfoMessage androidDraftConfirmAction editUnavailableErrorMessage regulationsMetadata { link text } } conditionsMetadata { condition description title } deliveryOptionsData(categoryId: ${'$'}categoryId, sourceId: ${'$'}sourceId) { hidden featuredDeliveryOptionsSectionId deliveryOptionsSections { id title deliveryOptions { id allowedOfferTypes title canEditPrice maxPriceCents suggestedPriceCents maxPriceExceededErrorMessage } } } formsOfSaleData(categoryId: ${'$'}categoryId, sourceId: ${'$'}sourceId) { hidden formsOfSale { type title iconUrl descriptionV2 { __typename ... on NameAndValue { name value } ... on TextAndOptionalImage { text imageUrl } } badge { __typename ...Badge } priceMetadata { maxPriceCents maxPriceExceededErrorMessage minPriceCents minPriceInsufficientErrorMessage priceHintFieldLabel priceDescriptionLabel summaryScreenTitle } quantityMetadata { hidden maxNumberOfItemsAllowed minNumberOfItemsAllowed quantityHintFieldLabel quantityExceededErrorMessage quantityInsufficientErrorMessage } negotiationsMetadata { hintTitle hintDescription availabilityHint maxQuantity } promotionsData { hidden promotions { id title iconUrl summaryTitle timeDescription priceCents previousPriceCents description } } notSupportedDescription } } " +
      "locationSuggestions(offerSlug: ${'$'}sourceId) { id locationDescription sourceDescription } }  fragment Badge on Badge { title backgroundColor { r g b } }"

  /**
   * Matches the operation name declared in document(), "query FormLabels".
   */
  override fun name(): String = "FormLabels"

  /**
   * Writes each variable only when it is Present, always in the order categoryId then sourceId.
   * For example, FormLabelsQuery(sourceId = Present("x")) writes just sourceId, and a query built
   * with defaults writes nothing.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The is check smart-casts categoryId to Present, which the present() adapter then unwraps
    // before writing.
    if (categoryId is Present) {
      writer.name("categoryId")
      // Uses NullableAnyAdapter because categoryId is typed Any?, matching the BinaryId variable,
      // so a Present(null) is written as JSON null.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, categoryId)
    }
    if (sourceId is Present) {
      writer.name("sourceId")
      // Same pattern as categoryId, but with the string adapter, so the value is written as a JSON
      // string or null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, sourceId)
    }
  }
}
