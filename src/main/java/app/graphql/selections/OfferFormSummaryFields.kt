/*
 * Describes, as Apollo Kotlin compiled selections, the selection set of the offerFormSummary
 * field: which fields are requested at each level, their types and nullability, and which inline
 * fragment applies to which concrete type. Leaf lists of plain fields are built first. Each
 * per-summary list then pairs __typename with three inline fragments: the summary's own payload,
 * OfferFormSummaryError and OfferFormSummaryPlaceholder. These summary lists are gathered into
 * summaryFieldList and finally hung under offerFormSummaryField with its two variable arguments.
 * All are vals of one object, initialized in declaration order, so each list must be declared
 * after every list it references.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.schema.AutomatedOfferAlert
import app.schema.BinaryId
import app.schema.CategorySummaryType
import app.schema.CategoryType
import app.schema.DescriptionSummaryType
import app.schema.NameSummary
import app.schema.NamedValueSummary
import app.schema.OfferFormSummary
import app.schema.OfferFormSummaryNamedValue
import app.schema.ParametersSummary
import app.schema.Photo
import app.schema.PhotosSummary
import app.schema.PublicationPackageSummary
import app.schema.StringType
import pl.ixdavia.android.lokalnie.data.networking.model.type.ErrorType

/**
 * Declares no methods, only read-only list properties that are built once, when the object is
 * first accessed, and then shared by every reader.
 */
object OfferFormSummaryFields {
  /**
   * CompiledSelection for automatedOfferAlert. Unlike the summaries, it has no union: it asks for type and
   * message directly, and both are non-null.
   */
  val errorFields: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("type", ErrorType.type.notNull()).build(),
          CompiledField.Builder("message", StringType.descriptor.notNull()).build())

  /**
   * Selection for one photo: a non-null binary id and a non-null image URL; only photosFields uses
   * it.
   */
  val imageFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
          CompiledField.Builder("imageUrl", StringType.descriptor.notNull()).build())

  /**
   * The photos list itself is non-null, but its element type carries no notNull, so single entries
   * may come back null; each non-null entry is read with imageFields.
   */
  val photosFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("photos", Photo.type.list().notNull()).selections(imageFields).build())

  /**
   * Payload read when photosSummary resolves to OfferFormSummaryError: one non-null error string.
   */
  val photosErrorFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("error", StringType.descriptor.notNull()).build())

  /**
   * Payload read when photosSummary resolves to OfferFormSummaryPlaceholder: one non-null
   * placeholder string.
   */
  val photosPlaceholderFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("placeholder", StringType.descriptor.notNull()).build())

  /**
   * __typename is requested first so the concrete type of the result is known. Each inline
   * fragment lists exactly one possible type, so only the fragment whose name equals __typename
   * applies. Example: with __typename "OfferFormSummaryError", only error is read and photos is
   * skipped; with "OfferFormSummaryPhotos", only photos is read.
   */
  val photosSummaryFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
          CompiledFragment.Builder("OfferFormSummaryPhotos", listOf("OfferFormSummaryPhotos")).selections(photosFields).build(),
          CompiledFragment.Builder("OfferFormSummaryError", listOf("OfferFormSummaryError")).selections(photosErrorFields).build(),
          CompiledFragment.Builder("OfferFormSummaryPlaceholder", listOf("OfferFormSummaryPlaceholder")).selections(photosPlaceholderFields).build())

  /**
   * Success payload for nameSummary: the non-null name string.
   */
  val nameFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("name", StringType.descriptor.notNull()).build())

  /**
   * Same error shape as photosErrorFields, kept as a separate list, so editing one summary's error
   * selection leaves the others unchanged.
   */
  val nameErrorFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("error", StringType.descriptor.notNull()).build())

  /**
   * Same placeholder shape as for photos, again a separate list owned by the name summary.
   */
  val namePlaceholderFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("placeholder", StringType.descriptor.notNull()).build())

  /**
   * Same three-way pattern as photosSummaryFields; only the success fragment differs, matching
   * OfferFormSummaryName and reading name.
   */
  val nameSummaryFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
          CompiledFragment.Builder("OfferFormSummaryName", listOf("OfferFormSummaryName")).selections(nameFields).build(),
          CompiledFragment.Builder("OfferFormSummaryError", listOf("OfferFormSummaryError")).selections(nameErrorFields).build(),
          CompiledFragment.Builder("OfferFormSummaryPlaceholder", listOf("OfferFormSummaryPlaceholder")).selections(namePlaceholderFields).build())

  /**
   * Success payload for descriptionSummary: the non-null description text.
   */
  val descriptionFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("description", StringType.descriptor.notNull()).build())

  /**
   * Error payload for descriptionSummary.
   */
  val descriptionErrorFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("error", StringType.descriptor.notNull()).build())

  /**
   * Placeholder payload for descriptionSummary.
   */
  val descriptionPlaceholderFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("placeholder", StringType.descriptor.notNull()).build())

  /**
   * Three-way selection for descriptionSummary, with OfferFormSummaryDescription as the success
   * type.
   */
  val descriptionSummaryFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
          CompiledFragment.Builder("OfferFormSummaryDescription", listOf("OfferFormSummaryDescription")).selections(descriptionFields).build(),
          CompiledFragment.Builder("OfferFormSummaryError", listOf("OfferFormSummaryError")).selections(descriptionErrorFields).build(),
          CompiledFragment.Builder("OfferFormSummaryPlaceholder", listOf("OfferFormSummaryPlaceholder")).selections(descriptionPlaceholderFields).build())

  /**
   * Category details: id, breadcrumbs and name are non-null, while iconUrl has no notNull and may
   * be null. breadcrumbs is non-null at both levels, the list and every string in it, unlike the
   * photos, parameters and publicationPackage lists, whose elements may be null.
   */
  val categoryFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
          CompiledField.Builder("iconUrl", StringType.descriptor).build(),
          CompiledField.Builder("breadcrumbs", StringType.descriptor.notNull().list().notNull()).build(),
          CompiledField.Builder("name", StringType.descriptor.notNull()).build())

  /**
   * Wraps categoryFields under a non-null category object, the extra level that the success
   * fragment of categorySummary reads.
   */
  val categoryListFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("category", CategoryType.type.notNull()).selections(categoryFields).build())

  /**
   * Error payload for categorySummary.
   */
  val categoryErrorFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("error", StringType.descriptor.notNull()).build())

  /**
   * Placeholder payload for categorySummary.
   */
  val categoryPlaceholderFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("placeholder", StringType.descriptor.notNull()).build())

  /**
   * Three-way selection for categorySummary; on OfferFormSummaryCategory the data sits one level
   * deeper, under category, rather than directly on the fragment.
   */
  val categorySummaryFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
          CompiledFragment.Builder("OfferFormSummaryCategory", listOf("OfferFormSummaryCategory")).selections(categoryListFields).build(),
          CompiledFragment.Builder("OfferFormSummaryError", listOf("OfferFormSummaryError")).selections(categoryErrorFields).build(),
          CompiledFragment.Builder("OfferFormSummaryPlaceholder", listOf("OfferFormSummaryPlaceholder")).selections(categoryPlaceholderFields).build())

  /**
   * Name/value pair read by conditionSummary on success; the same two non-null strings recur in
   * every named-value summary below.
   */
  val valueFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("name", StringType.descriptor.notNull()).build(),
          CompiledField.Builder("value", StringType.descriptor.notNull()).build())

  /**
   * Error payload for conditionSummary.
   */
  val valueErrorFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("error", StringType.descriptor.notNull()).build())

  /**
   * Placeholder payload for conditionSummary.
   */
  val valuePlaceholderFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("placeholder", StringType.descriptor.notNull()).build())

  /**
   * The success type here is OfferFormSummaryNamedValue, which is also the success fragment of
   * offerTypeSummaryFields, priceSummaryFields and the other named-value summaries below, so all
   * of them read the same name/value shape.
   */
  val conditionSummaryFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
          CompiledFragment.Builder("OfferFormSummaryNamedValue", listOf("OfferFormSummaryNamedValue")).selections(valueFields).build(),
          CompiledFragment.Builder("OfferFormSummaryError", listOf("OfferFormSummaryError")).selections(valueErrorFields).build(),
          CompiledFragment.Builder("OfferFormSummaryPlaceholder", listOf("OfferFormSummaryPlaceholder")).selections(valuePlaceholderFields).build())

  /**
   * Name/value pair for each entry of the parameters list.
   */
  val parametersFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("name", StringType.descriptor.notNull()).build(),
          CompiledField.Builder("value", StringType.descriptor.notNull()).build())

  /**
   * parameters is a non-null list whose element type has no notNull, so entries may be null;
   * non-null entries are read with parametersFields. Example: a list of two entries yields two
   * name/value pairs.
   */
  val parametersListFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("parameters", OfferFormSummaryNamedValue.descriptor.list().notNull()).selections(parametersFields).build())

  /**
   * Error payload for parametersSummary.
   */
  val parametersErrorFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("error", StringType.descriptor.notNull()).build())

  /**
   * Placeholder payload for parametersSummary.
   */
  val parametersPlaceholderFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("placeholder", StringType.descriptor.notNull()).build())

  /**
   * Three-way selection for parametersSummary, with OfferFormSummaryParameters as the success type
   * and the entries nested under parameters.
   */
  val parametersSummaryFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
          CompiledFragment.Builder("OfferFormSummaryParameters", listOf("OfferFormSummaryParameters")).selections(parametersListFields).build(),
          CompiledFragment.Builder("OfferFormSummaryError", listOf("OfferFormSummaryError")).selections(parametersErrorFields).build(),
          CompiledFragment.Builder("OfferFormSummaryPlaceholder", listOf("OfferFormSummaryPlaceholder")).selections(parametersPlaceholderFields).build())

  /**
   * Name/value pair read by offerTypeSummary on success.
   */
  val namedValueFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("name", StringType.descriptor.notNull()).build(),
          CompiledField.Builder("value", StringType.descriptor.notNull()).build())

  /**
   * Error payload for offerTypeSummary.
   */
  val namedValueErrorFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("error", StringType.descriptor.notNull()).build())

  /**
   * Placeholder payload for offerTypeSummary.
   */
  val namedValuePlaceholderFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("placeholder", StringType.descriptor.notNull()).build())

  /**
   * Same layout as conditionSummaryFields; the two differ only in which field of summaryFieldList
   * refers to them.
   */
  val offerTypeSummaryFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
          CompiledFragment.Builder("OfferFormSummaryNamedValue", listOf("OfferFormSummaryNamedValue")).selections(namedValueFields).build(),
          CompiledFragment.Builder("OfferFormSummaryError", listOf("OfferFormSummaryError")).selections(namedValueErrorFields).build(),
          CompiledFragment.Builder("OfferFormSummaryPlaceholder", listOf("OfferFormSummaryPlaceholder")).selections(namedValuePlaceholderFields).build())

  /**
   * Name/value pair read by priceSummary on success; both are plain strings, and no numeric or
   * currency type is requested.
   */
  val priceFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("name", StringType.descriptor.notNull()).build(),
          CompiledField.Builder("value", StringType.descriptor.notNull()).build())

  /**
   * Error payload for priceSummary.
   */
  val priceErrorFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("error", StringType.descriptor.notNull()).build())

  /**
   * Placeholder payload for priceSummary.
   */
  val pricePlaceholderFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("placeholder", StringType.descriptor.notNull()).build())

  /**
   * Three-way selection for priceSummary, succeeding on OfferFormSummaryNamedValue.
   */
  val priceSummaryFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
          CompiledFragment.Builder("OfferFormSummaryNamedValue", listOf("OfferFormSummaryNamedValue")).selections(priceFields).build(),
          CompiledFragment.Builder("OfferFormSummaryError", listOf("OfferFormSummaryError")).selections(priceErrorFields).build(),
          CompiledFragment.Builder("OfferFormSummaryPlaceholder", listOf("OfferFormSummaryPlaceholder")).selections(pricePlaceholderFields).build())

  /**
   * Name/value pair read by quantitySummary; the value is requested as a string here too.
   */
  val quantityFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("name", StringType.descriptor.notNull()).build(),
          CompiledField.Builder("value", StringType.descriptor.notNull()).build())

  /**
   * Error payload for quantitySummary.
   */
  val quantityErrorFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("error", StringType.descriptor.notNull()).build())

  /**
   * Placeholder payload for quantitySummary.
   */
  val quantityPlaceholderFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("placeholder", StringType.descriptor.notNull()).build())

  /**
   * Three-way selection for quantitySummary, the same named-value layout as price.
   */
  val quantitySummaryFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
          CompiledFragment.Builder("OfferFormSummaryNamedValue", listOf("OfferFormSummaryNamedValue")).selections(quantityFields).build(),
          CompiledFragment.Builder("OfferFormSummaryError", listOf("OfferFormSummaryError")).selections(quantityErrorFields).build(),
          CompiledFragment.Builder("OfferFormSummaryPlaceholder", listOf("OfferFormSummaryPlaceholder")).selections(quantityPlaceholderFields).build())

  /**
   * Name/value pair read by locationSummary on success.
   */
  val locationFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("name", StringType.descriptor.notNull()).build(),
          CompiledField.Builder("value", StringType.descriptor.notNull()).build())

  /**
   * Error payload for locationSummary.
   */
  val locationErrorFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("error", StringType.descriptor.notNull()).build())

  /**
   * Placeholder payload for locationSummary.
   */
  val locationPlaceholderFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("placeholder", StringType.descriptor.notNull()).build())

  /**
   * Three-way selection for locationSummary.
   */
  val locationSummaryFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
          CompiledFragment.Builder("OfferFormSummaryNamedValue", listOf("OfferFormSummaryNamedValue")).selections(locationFields).build(),
          CompiledFragment.Builder("OfferFormSummaryError", listOf("OfferFormSummaryError")).selections(locationErrorFields).build(),
          CompiledFragment.Builder("OfferFormSummaryPlaceholder", listOf("OfferFormSummaryPlaceholder")).selections(locationPlaceholderFields).build())

  /**
   * Name/value pair read by deliveryOptionsSummary on success.
   */
  val deliveryFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("name", StringType.descriptor.notNull()).build(),
          CompiledField.Builder("value", StringType.descriptor.notNull()).build())

  /**
   * Error payload for deliveryOptionsSummary.
   */
  val deliveryErrorFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("error", StringType.descriptor.notNull()).build())

  /**
   * Placeholder payload for deliveryOptionsSummary.
   */
  val deliveryPlaceholderFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("placeholder", StringType.descriptor.notNull()).build())

  /**
   * Three-way selection for deliveryOptionsSummary.
   */
  val deliveryOptionsSummaryFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
          CompiledFragment.Builder("OfferFormSummaryNamedValue", listOf("OfferFormSummaryNamedValue")).selections(deliveryFields).build(),
          CompiledFragment.Builder("OfferFormSummaryError", listOf("OfferFormSummaryError")).selections(deliveryErrorFields).build(),
          CompiledFragment.Builder("OfferFormSummaryPlaceholder", listOf("OfferFormSummaryPlaceholder")).selections(deliveryPlaceholderFields).build())

  /**
   * Name/value pair read by contactInfoSummary on success.
   */
  val contactFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("name", StringType.descriptor.notNull()).build(),
          CompiledField.Builder("value", StringType.descriptor.notNull()).build())

  /**
   * Error payload for contactInfoSummary.
   */
  val contactErrorFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("error", StringType.descriptor.notNull()).build())

  /**
   * Placeholder payload for contactInfoSummary.
   */
  val contactPlaceholderFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("placeholder", StringType.descriptor.notNull()).build())

  /**
   * Three-way selection for contactInfoSummary.
   */
  val contactInfoSummaryFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
          CompiledFragment.Builder("OfferFormSummaryNamedValue", listOf("OfferFormSummaryNamedValue")).selections(contactFields).build(),
          CompiledFragment.Builder("OfferFormSummaryError", listOf("OfferFormSummaryError")).selections(contactErrorFields).build(),
          CompiledFragment.Builder("OfferFormSummaryPlaceholder", listOf("OfferFormSummaryPlaceholder")).selections(contactPlaceholderFields).build())

  /**
   * Name/value pair read by promotionSummary on success.
   */
  val promotionFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("name", StringType.descriptor.notNull()).build(),
          CompiledField.Builder("value", StringType.descriptor.notNull()).build())

  /**
   * Error payload for promotionSummary.
   */
  val promotionErrorFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("error", StringType.descriptor.notNull()).build())

  /**
   * Placeholder payload for promotionSummary.
   */
  val promotionPlaceholderFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("placeholder", StringType.descriptor.notNull()).build())

  /**
   * Three-way selection for promotionSummary.
   */
  val promotionSummaryFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
          CompiledFragment.Builder("OfferFormSummaryNamedValue", listOf("OfferFormSummaryNamedValue")).selections(promotionFields).build(),
          CompiledFragment.Builder("OfferFormSummaryError", listOf("OfferFormSummaryError")).selections(promotionErrorFields).build(),
          CompiledFragment.Builder("OfferFormSummaryPlaceholder", listOf("OfferFormSummaryPlaceholder")).selections(promotionPlaceholderFields).build())

  /**
   * Name/value pair for each entry of the publicationPackage list.
   */
  val publicationPackageFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("name", StringType.descriptor.notNull()).build(),
          CompiledField.Builder("value", StringType.descriptor.notNull()).build())

  /**
   * publicationPackage is a non-null list of OfferFormSummaryNamedValue entries whose element type
   * lacks notNull, the same shape as parametersListFields.
   */
  val publicationPackageListFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("publicationPackage", OfferFormSummaryNamedValue.descriptor.list().notNull()).selections(publicationPackageFields).build())

  /**
   * Error payload for publicationPackageSummary.
   */
  val publicationErrorFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("error", StringType.descriptor.notNull()).build())

  /**
   * Placeholder payload for publicationPackageSummary.
   */
  val publicationPlaceholderFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("placeholder", StringType.descriptor.notNull()).build())

  /**
   * Three-way selection for publicationPackageSummary, with OfferFormSummaryPublicationPackage as
   * the success type.
   */
  val publicationPackageSummaryFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
          CompiledFragment.Builder("OfferFormSummaryPublicationPackage", listOf("OfferFormSummaryPublicationPackage")).selections(publicationPackageListFields).build(),
          CompiledFragment.Builder("OfferFormSummaryError", listOf("OfferFormSummaryError")).selections(publicationErrorFields).build(),
          CompiledFragment.Builder("OfferFormSummaryPlaceholder", listOf("OfferFormSummaryPlaceholder")).selections(publicationPlaceholderFields).build())

  /**
   * Fields of offerFormSummary itself, none aliased or given arguments. Eight are wrapped in
   * notNull (photos, name, description, category, parameters, price, location and contactInfo), so
   * a null there violates the declared type. The other seven (automatedOfferAlert, condition,
   * offerType, quantity, deliveryOptions, promotion and publicationPackage) may be null, and
   * readers must handle that. Each entry's sub-selection is the matching list above, so a change
   * of shape means editing that list and, if the field's type changes, this entry too.
   */
  val summaryFieldList: List<CompiledSelection> =
      listOf(CompiledField.Builder("automatedOfferAlert", AutomatedOfferAlert.descriptor).selections(errorFields).build(),
          CompiledField.Builder("photosSummary", PhotosSummary.type.notNull()).selections(photosSummaryFields).build(),
          CompiledField.Builder("nameSummary", NameSummary.type.notNull()).selections(nameSummaryFields).build(),
          CompiledField.Builder("descriptionSummary", DescriptionSummaryType.type.notNull()).selections(descriptionSummaryFields).build(),
          CompiledField.Builder("categorySummary", CategorySummaryType.type.notNull()).selections(categorySummaryFields).build(),
          CompiledField.Builder("conditionSummary", NamedValueSummary.type).selections(conditionSummaryFields).build(),
          CompiledField.Builder("parametersSummary", ParametersSummary.type.notNull()).selections(parametersSummaryFields).build(),
          CompiledField.Builder("offerTypeSummary", NamedValueSummary.type).selections(offerTypeSummaryFields).build(),
          CompiledField.Builder("priceSummary", NamedValueSummary.type.notNull()).selections(priceSummaryFields).build(),
          CompiledField.Builder("quantitySummary", NamedValueSummary.type).selections(quantitySummaryFields).build(),
          CompiledField.Builder("locationSummary", NamedValueSummary.type.notNull()).selections(locationSummaryFields).build(),
          CompiledField.Builder("deliveryOptionsSummary", NamedValueSummary.type).selections(deliveryOptionsSummaryFields).build(),
          CompiledField.Builder("contactInfoSummary", NamedValueSummary.type.notNull()).selections(contactInfoSummaryFields).build(),
          CompiledField.Builder("promotionSummary", NamedValueSummary.type).selections(promotionSummaryFields).build(),
          CompiledField.Builder("publicationPackageSummary", PublicationPackageSummary.descriptor).selections(publicationPackageSummaryFields).build())

  /**
   * Root entry: the non-null offerFormSummary field, called with the arguments offerData and
   * offerFormSteps. Each argument is bound to a variable of the same name rather than a literal,
   * so the operation must declare both variables, and their values come with each execution. It is
   * wrapped in a one-element list so it can serve directly as a selection set. It must stay last,
   * since it reads summaryFieldList during initialization.
   */
  val offerFormSummaryField: List<CompiledSelection> =
      listOf(CompiledField.Builder("offerFormSummary", OfferFormSummary.descriptor.notNull()).arguments(listOf(CompiledArgument(name = "offerData",
              value = CompiledVariable("offerData")),
              CompiledArgument(name = "offerFormSteps",
                  value = CompiledVariable("offerFormSteps")))).selections(summaryFieldList).build())
}
