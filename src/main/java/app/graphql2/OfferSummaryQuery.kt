/*
 * Describes one GraphQL query that sends an offer draft and a list of form steps, and gets back a
 * summary of the offer form split by section. The query object holds the two variables, and
 * serializeVariables writes them into the request. rootField, adapter, id, document and name
 * describe the operation to the Apollo runtime. The response is read through
 * OfferFormSummaryFieldAdapter into the nested Data tree declared below. Each section in that tree
 * pairs a __typename with one nullable field per inline fragment, so the server's concrete type
 * decides which field holds the content.
 */
package app.graphql2

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters.OfferFormStepAdapter
import app.graphql.adapters.OfferInputAdapter
import app.graphql.adapters2.OfferFormSummaryFieldAdapter
import app.graphql.selections.OfferFormSummaryFields
import app.schema.OfferData
import app.schema.QueryType
import java.io.IOException
import pl.ixdavia.android.lokalnie.data.networking.model.type.ErrorType
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferFormStep

/**
 * The two constructor properties are the only variables the document declares, and both are
 * non-null there. Because this is a data class, two queries with equal offerData and equal step
 * lists compare equal.
 */
data class OfferSummaryQuery(
  val offerData: OfferData,
  val offerFormSteps: List<OfferFormStep>
) : Query<OfferSummaryQuery.Data> {
  // Root field of the operation: "data" of the query type with the offer form summary selections.
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", QueryType.type).selections(OfferFormSummaryFields.offerFormSummaryField).build()

  // Response adapter, reading the Data object unbuffered.
  override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(OfferFormSummaryFieldAdapter, false)

  // Operation id.
  override fun id(): String =
      "8bae5b2113551ed3222e0b436e924623d3766d96fae92d5f3ecc6c6d73be838a"

  // Operation document.
  override fun document(): String =
      "query OfferSummary(\$offerData: OfferData!, \$offerFormSteps: [OfferFormStep!]!) { offerFormSummary(offerData: \$offerData, offerFormSteps: \$offerFormSteps) { automatedOfferAlert { type message } photosSummary { __typename ... on OfferFormSummaryPhotos { photos { id imageUrl } } ... on OfferFormSummaryError { error } ... on OfferFormSummaryPlaceholder { placeholder } } nameSummary { __typename ... on OfferFormSummaryName { name } ... on OfferFormSummaryError { error } ... on OfferFormSummaryPlaceholder { placeholder } } descriptionSummary { __typename ... on OfferFormSummaryDescription { description } ... on OfferFormSummaryError { error } ... on OfferFormSummaryPlaceholder { placeholder } } categorySummary { __typename ... on OfferFormSummaryCategory { category { id iconUrl breadcrumbs name } } ... on OfferFormSummaryError { error } ... on OfferFormSummaryPlaceholder { placeholder } } conditionSummary { __typename ... on OfferFormSummaryNamedValue { name value } ... on OfferFormSummaryError { error } ... on OfferFormSummaryPlaceholder { placeholder } } parametersSummary { __typename ... on OfferFormSummaryParameters { parameters { name value } } ... on OfferFormSummaryError { error } ... on OfferFormSummaryPlaceholder { placeholder } } offerTypeSummary { __typename ... on OfferFormSummaryNamedValue { name value } ... on OfferFormSummaryError { error } ... on OfferFormSummaryPlaceholder { placeholder } } priceSummary { __typename ... on OfferFormSummaryNamedValue { name value } ... on OfferFormSummaryError { error } ... on OfferFormSummaryPlaceholder { placeholder } } quantitySummary { __typename ... on OfferFormSummaryNamedValue { name value } ... on OfferFormSummaryError { error } ... on OfferFormSummaryPlaceholder { placeholder } } locationSummary { __typename ... on OfferFormSummaryNamedValue { name value } ... on OfferFormSummaryError { error } ... on OfferFormSummaryPlaceholder { placeholder } } deliveryOptionsSummary { __typename ... on OfferFormSummaryNamedValue { name value } ... on OfferFormSummaryError { error } ... on OfferFormSummaryPlaceholder { placeholder } } contactInfoSummary { __typename ... on OfferFormSummaryNamedValue { name value } ... on OfferFormSummaryError { error } ... on OfferFormSummaryPlaceholder { placeholder } } promotionSummary { __typename ... on OfferFormSummaryNamedValue { name value } ... on OfferFormSummaryError { error } ... on OfferFormSummaryPlaceholder { placeholder } } publicationPackageSummary { __typename ... on OfferFormSummaryPublicationPackage { publicationPackage { name value } } ... on OfferFormSummaryError { error } ... on OfferFormSummaryPlaceholder { placeholder } } } }"

  /**
   * This must match the operation name inside document(), so rename both together.
   */
  override fun name(): String = "OfferSummary"

  // Writes the query variables as JSON.
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Only bare name/value pairs are written here, so the output is valid JSON only inside an
    // object that the caller opens and closes.
    writer.name("offerData")
    // The adapter's output goes between this beginObject and the matching endObject, so whatever
    // OfferInputAdapter emits becomes the body of the offerData value.
    writer.beginObject()
    OfferInputAdapter.toJson(writer, customScalarAdapters, offerData)
    // This must stay paired with the beginObject above, or the writer's nesting is left unbalanced
    // for the next key.
    writer.endObject()

    // The name call must come before the value it labels; the offerFormSteps key follows
    // offerData.
    writer.name("offerFormSteps")
    // list() wraps the step adapter so it writes a JSON array with one element per step, in list
    // order. For example, two steps give a two-element array, and an empty list writes [] rather
    // than leaving the key out.
    OfferFormStepAdapter.list().toJson(writer, customScalarAdapters, offerFormSteps)
  }

  /**
   * Root of the response, holding the single offerFormSummary field. It is non-null, so a response
   * without that field cannot be represented by this type.
   */
  data class Data(
    val offerFormSummary: OfferFormSummary
  ) : Query.Data

  /**
   * One field per form section, in document order. automatedOfferAlert and the condition, offer
   * type, quantity, delivery options, promotion and publication package sections are nullable. The
   * other eight sections are non-null whenever Data is built.
   */
  data class OfferFormSummary(
    val automatedOfferAlert: AutomatedOfferAlert?,
    val photosSummary: PhotosSummary,
    val nameSummary: NameSummary,
    val descriptionSummary: DescriptionSummary,
    val categorySummary: CategorySummary,
    val conditionSummary: ConditionSummary?,
    val parametersSummary: ParametersSummary,
    val offerTypeSummary: OfferTypeSummary?,
    val priceSummary: PriceSummary,
    val quantitySummary: QuantitySummary?,
    val locationSummary: LocationSummary,
    val deliveryOptionsSummary: DeliveryOptionsSummary?,
    val contactInfoSummary: ContactInfoSummary,
    val promotionSummary: PromotionSummary?,
    val publicationPackageSummary: PublicationPackageSummary?
  )

  /**
   * Optional alert attached to the summary. Its type is the ErrorType enum and its message is a
   * non-null string.
   */
  data class AutomatedOfferAlert(
    val type: ErrorType,
    val message: String
  )

  /**
   * __typename names the concrete type the server returned, and only the fragment field whose type
   * condition matches it carries data. For example, __typename "OfferFormSummaryError" fills
   * onOfferFormSummaryError and leaves the photos and placeholder fields null.
   */
  data class PhotosSummary(
    val __typename: String,
    val onOfferFormSummaryPhotos: OnOfferFormSummaryPhotos?,
    val onOfferFormSummaryError: OnOfferFormSummaryError?,
    val onOfferFormSummaryPlaceholder: OnOfferFormSummaryPlaceholder?
  )

  /**
   * Photos come in server order; an empty list is a different case from this fragment being null.
   */
  data class OnOfferFormSummaryPhotos(
    val photos: List<Photo>
  )

  /**
   * id is typed Any, so its runtime type depends on how the response adapter reads it, and callers
   * must not assume a String.
   */
  data class Photo(
    val id: Any,
    val imageUrl: String
  )

  /**
   * Used only by PhotosSummary. Each of the other thirteen sections has its own numbered copy with
   * the same single error field.
   */
  data class OnOfferFormSummaryError(
    val error: String
  )

  /**
   * Like the error classes, each placeholder class belongs to exactly one section; this one
   * belongs to PhotosSummary.
   */
  data class OnOfferFormSummaryPlaceholder(
    val placeholder: String
  )

  /**
   * Follows the PhotosSummary pattern, with OnOfferFormSummaryName as the content case.
   */
  data class NameSummary(
    val __typename: String,
    val onOfferFormSummaryName: OnOfferFormSummaryName?,
    val onOfferFormSummaryError: OnOfferFormSummaryError1?,
    val onOfferFormSummaryPlaceholder: OnOfferFormSummaryPlaceholder1?
  )

  data class OnOfferFormSummaryName(
    val name: String
  )

  /**
   * This has the same shape as OnOfferFormSummaryError but is a distinct type. Code that handles
   * errors across sections must read .error from each class separately, because they share no
   * common type.
   */
  data class OnOfferFormSummaryError1(
    val error: String
  )

  data class OnOfferFormSummaryPlaceholder1(
    val placeholder: String
  )

  /**
   * Follows the same three-way split, with a plain description string as content.
   */
  data class DescriptionSummary(
    val __typename: String,
    val onOfferFormSummaryDescription: OnOfferFormSummaryDescription?,
    val onOfferFormSummaryError: OnOfferFormSummaryError2?,
    val onOfferFormSummaryPlaceholder: OnOfferFormSummaryPlaceholder2?
  )

  data class OnOfferFormSummaryDescription(
    val description: String
  )

  data class OnOfferFormSummaryError2(
    val error: String
  )

  data class OnOfferFormSummaryPlaceholder2(
    val placeholder: String
  )

  /**
   * Its content is a nested Category object rather than a flat value.
   */
  data class CategorySummary(
    val __typename: String,
    val onOfferFormSummaryCategory: OnOfferFormSummaryCategory?,
    val onOfferFormSummaryError: OnOfferFormSummaryError3?,
    val onOfferFormSummaryPlaceholder: OnOfferFormSummaryPlaceholder3?
  )

  data class OnOfferFormSummaryCategory(
    val category: Category
  )

  /**
   * iconUrl may be null, while breadcrumbs is always a list, possibly empty. id is typed Any, like
   * Photo.id.
   */
  data class Category(
    val id: Any,
    val iconUrl: String?,
    val breadcrumbs: List<String>,
    val name: String
  )

  data class OnOfferFormSummaryError3(
    val error: String
  )

  data class OnOfferFormSummaryPlaceholder3(
    val placeholder: String
  )

  /**
   * The first section whose content is a single name/value pair. OnOfferFormSummaryNamedValue
   * serves it here, and NamedValue1 through NamedValue7 serve offer type, price, quantity,
   * location, delivery options, contact info and promotion, in that order.
   */
  data class ConditionSummary(
    val __typename: String,
    val onOfferFormSummaryNamedValue: OnOfferFormSummaryNamedValue?,
    val onOfferFormSummaryError: OnOfferFormSummaryError4?,
    val onOfferFormSummaryPlaceholder: OnOfferFormSummaryPlaceholder4?
  )

  data class OnOfferFormSummaryNamedValue(
    val name: String,
    val value: String
  )

  data class OnOfferFormSummaryError4(
    val error: String
  )

  data class OnOfferFormSummaryPlaceholder4(
    val placeholder: String
  )

  /**
   * Parameters come as a list of name/value pairs, unlike the single pair in the named-value
   * sections.
   */
  data class ParametersSummary(
    val __typename: String,
    val onOfferFormSummaryParameters: OnOfferFormSummaryParameters?,
    val onOfferFormSummaryError: OnOfferFormSummaryError5?,
    val onOfferFormSummaryPlaceholder: OnOfferFormSummaryPlaceholder5?
  )

  data class OnOfferFormSummaryParameters(
    val parameters: List<Parameter>
  )

  /**
   * Each entry is one name/value pair; both strings are non-null.
   */
  data class Parameter(
    val name: String,
    val value: String
  )

  data class OnOfferFormSummaryError5(
    val error: String
  )

  data class OnOfferFormSummaryPlaceholder5(
    val placeholder: String
  )

  /**
   * Same shape as ConditionSummary, but with its own numbered classes, so values from the two
   * sections are not interchangeable.
   */
  data class OfferTypeSummary(
    val __typename: String,
    val onOfferFormSummaryNamedValue: OnOfferFormSummaryNamedValue1?,
    val onOfferFormSummaryError: OnOfferFormSummaryError6?,
    val onOfferFormSummaryPlaceholder: OnOfferFormSummaryPlaceholder6?
  )

  data class OnOfferFormSummaryNamedValue1(
    val name: String,
    val value: String
  )

  data class OnOfferFormSummaryError6(
    val error: String
  )

  data class OnOfferFormSummaryPlaceholder6(
    val placeholder: String
  )

  /**
   * Price is non-null in OfferFormSummary, unlike the neighbouring offer type and quantity
   * sections.
   */
  data class PriceSummary(
    val __typename: String,
    val onOfferFormSummaryNamedValue: OnOfferFormSummaryNamedValue2?,
    val onOfferFormSummaryError: OnOfferFormSummaryError7?,
    val onOfferFormSummaryPlaceholder: OnOfferFormSummaryPlaceholder7?
  )

  data class OnOfferFormSummaryNamedValue2(
    val name: String,
    val value: String
  )

  data class OnOfferFormSummaryError7(
    val error: String
  )

  data class OnOfferFormSummaryPlaceholder7(
    val placeholder: String
  )

  data class QuantitySummary(
    val __typename: String,
    val onOfferFormSummaryNamedValue: OnOfferFormSummaryNamedValue3?,
    val onOfferFormSummaryError: OnOfferFormSummaryError8?,
    val onOfferFormSummaryPlaceholder: OnOfferFormSummaryPlaceholder8?
  )

  data class OnOfferFormSummaryNamedValue3(
    val name: String,
    val value: String
  )

  data class OnOfferFormSummaryError8(
    val error: String
  )

  data class OnOfferFormSummaryPlaceholder8(
    val placeholder: String
  )

  /**
   * Location is always present in the summary, and its content is a name/value pair.
   */
  data class LocationSummary(
    val __typename: String,
    val onOfferFormSummaryNamedValue: OnOfferFormSummaryNamedValue4?,
    val onOfferFormSummaryError: OnOfferFormSummaryError9?,
    val onOfferFormSummaryPlaceholder: OnOfferFormSummaryPlaceholder9?
  )

  data class OnOfferFormSummaryNamedValue4(
    val name: String,
    val value: String
  )

  data class OnOfferFormSummaryError9(
    val error: String
  )

  data class OnOfferFormSummaryPlaceholder9(
    val placeholder: String
  )

  /**
   * Delivery options are nullable in OfferFormSummary, so this whole wrapper may be absent.
   */
  data class DeliveryOptionsSummary(
    val __typename: String,
    val onOfferFormSummaryNamedValue: OnOfferFormSummaryNamedValue5?,
    val onOfferFormSummaryError: OnOfferFormSummaryError10?,
    val onOfferFormSummaryPlaceholder: OnOfferFormSummaryPlaceholder10?
  )

  data class OnOfferFormSummaryNamedValue5(
    val name: String,
    val value: String
  )

  data class OnOfferFormSummaryError10(
    val error: String
  )

  data class OnOfferFormSummaryPlaceholder10(
    val placeholder: String
  )

  /**
   * Contact info is non-null in OfferFormSummary, while its content fragment may still be null
   * when the server returns an error or a placeholder instead.
   */
  data class ContactInfoSummary(
    val __typename: String,
    val onOfferFormSummaryNamedValue: OnOfferFormSummaryNamedValue6?,
    val onOfferFormSummaryError: OnOfferFormSummaryError11?,
    val onOfferFormSummaryPlaceholder: OnOfferFormSummaryPlaceholder11?
  )

  data class OnOfferFormSummaryNamedValue6(
    val name: String,
    val value: String
  )

  data class OnOfferFormSummaryError11(
    val error: String
  )

  data class OnOfferFormSummaryPlaceholder11(
    val placeholder: String
  )

  /**
   * Promotion is nullable in OfferFormSummary and follows the named-value pattern.
   */
  data class PromotionSummary(
    val __typename: String,
    val onOfferFormSummaryNamedValue: OnOfferFormSummaryNamedValue7?,
    val onOfferFormSummaryError: OnOfferFormSummaryError12?,
    val onOfferFormSummaryPlaceholder: OnOfferFormSummaryPlaceholder12?
  )

  data class OnOfferFormSummaryNamedValue7(
    val name: String,
    val value: String
  )

  data class OnOfferFormSummaryError12(
    val error: String
  )

  data class OnOfferFormSummaryPlaceholder12(
    val placeholder: String
  )

  /**
   * The last section. Its content is a list of name/value pairs under publicationPackage, and the
   * whole section may be null.
   */
  data class PublicationPackageSummary(
    val __typename: String,
    val onOfferFormSummaryPublicationPackage: OnOfferFormSummaryPublicationPackage?,
    val onOfferFormSummaryError: OnOfferFormSummaryError13?,
    val onOfferFormSummaryPlaceholder: OnOfferFormSummaryPlaceholder13?
  )

  data class OnOfferFormSummaryPublicationPackage(
    val publicationPackage: List<PublicationPackage>
  )

  /**
   * Same shape as Parameter, but a separate type tied to this section.
   */
  data class PublicationPackage(
    val name: String,
    val value: String
  )

  data class OnOfferFormSummaryError13(
    val error: String
  )

  /**
   * Placeholder for the publication package section, the thirteenth numbered copy.
   */
  data class OnOfferFormSummaryPlaceholder13(
    val placeholder: String
  )
}
