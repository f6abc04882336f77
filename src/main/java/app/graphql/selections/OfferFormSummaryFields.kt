package app.graphql.selections

import app.graphql.Argument
import app.graphql.CompiledField
import app.graphql.GraphqlVariableArgument
import app.graphql.InlineFragment
import app.graphql.Selection
import app.graphql.list
import app.graphql.notNull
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
 * Object properties are initialized in declaration order. Each nested list is declared above the
 * list that embeds it, because a list must already exist when a parent list captures it. Keep that
 * order when adding or moving entries.
 */
object OfferFormSummaryFields {
  /**
   * Selection for automatedOfferAlert. Unlike the summaries, it has no union: it asks for type and
   * message directly, and both are non-null.
   */
  val errorFields: List<Selection> =
      listOf(
          CompiledField("type", ErrorType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
          CompiledField("message", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  /**
   * Both id and imageUrl are non-null. A photo entry that is present therefore always carries
   * both.
   */
  val imageFields: List<Selection> =
      listOf(CompiledField("id", BinaryId.type.notNull(), null, emptyList(), emptyList(), emptyList()),
          CompiledField("imageUrl", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  /**
   * The list is non-null but its items are nullable ([Photo]!). An empty list and null entries
   * both pass.
   */
  val photosFields: List<Selection> =
      listOf(CompiledField("photos", Photo.type.list().notNull(), null, emptyList(), emptyList(),
          imageFields))

  /**
   * The error branch carries only a non-null message string. Every summary has its own copy of
   * this selection, so changing one leaves the others as they are.
   */
  val photosErrorFields: List<Selection> =
      listOf(CompiledField("error", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  /**
   * The placeholder branch carries only a non-null placeholder string. Every summary keeps its own
   * copy.
   */
  val photosPlaceholderFields: List<Selection> =
      listOf(CompiledField("placeholder", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()))

  /**
   * __typename comes first so the parser can choose which inline fragment applies. The response is
   * one of three concrete types: the content type, OfferFormSummaryError or
   * OfferFormSummaryPlaceholder. Each fragment's possibleTypes holds only its own typeCondition. A
   * member type without a fragment here would arrive with nothing but __typename.
   */
  val photosSummaryFields: List<Selection> =
      listOf(CompiledField("__typename", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()),
          InlineFragment(typeCondition = "OfferFormSummaryPhotos",
              possibleTypes = listOf("OfferFormSummaryPhotos"), selections = photosFields),
          InlineFragment(typeCondition = "OfferFormSummaryError",
              possibleTypes = listOf("OfferFormSummaryError"), selections = photosErrorFields),
          InlineFragment(typeCondition = "OfferFormSummaryPlaceholder",
              possibleTypes = listOf("OfferFormSummaryPlaceholder"), selections =
              photosPlaceholderFields))

  val nameFields: List<Selection> =
      listOf(CompiledField("name", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  val nameErrorFields: List<Selection> =
      listOf(CompiledField("error", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  val namePlaceholderFields: List<Selection> =
      listOf(CompiledField("placeholder", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()))

  /**
   * Union selection for nameSummary: the name string, an error message, or a placeholder text.
   */
  val nameSummaryFields: List<Selection> =
      listOf(CompiledField("__typename", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()),
          InlineFragment(typeCondition = "OfferFormSummaryName",
              possibleTypes = listOf("OfferFormSummaryName"), selections = nameFields),
          InlineFragment(typeCondition = "OfferFormSummaryError",
              possibleTypes = listOf("OfferFormSummaryError"), selections = nameErrorFields),
          InlineFragment(typeCondition = "OfferFormSummaryPlaceholder",
              possibleTypes = listOf("OfferFormSummaryPlaceholder"), selections =
              namePlaceholderFields))

  val descriptionFields: List<Selection> =
      listOf(CompiledField("description", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()))

  val descriptionErrorFields: List<Selection> =
      listOf(CompiledField("error", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  val descriptionPlaceholderFields: List<Selection> =
      listOf(CompiledField("placeholder", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()))

  /**
   * Union selection for descriptionSummary. It follows the same three-branch layout as
   * nameSummaryFields.
   */
  val descriptionSummaryFields: List<Selection> =
      listOf(CompiledField("__typename", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()),
          InlineFragment(typeCondition = "OfferFormSummaryDescription",
              possibleTypes = listOf("OfferFormSummaryDescription"), selections = descriptionFields),
          InlineFragment(typeCondition = "OfferFormSummaryError",
              possibleTypes = listOf("OfferFormSummaryError"), selections = descriptionErrorFields),
          InlineFragment(typeCondition = "OfferFormSummaryPlaceholder",
              possibleTypes = listOf("OfferFormSummaryPlaceholder"), selections =
              descriptionPlaceholderFields))

  /**
   * breadcrumbs is a non-null list of non-null strings ([String!]!), so neither the list nor an
   * item may be null. iconUrl is the only nullable field in this selection.
   */
  val categoryFields: List<Selection> =
      listOf(CompiledField("id", BinaryId.type.notNull(), null, emptyList(), emptyList(), emptyList()),
          CompiledField("iconUrl", StringType.type, null, emptyList(), emptyList(), emptyList()),
          CompiledField("breadcrumbs", StringType.type.notNull().list().notNull(), null, emptyList(),
              emptyList(), emptyList()),
          CompiledField("name", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  /**
   * The category data sits one level down, under a non-null "category" object, rather than
   * directly on the fragment.
   */
  val categoryListFields: List<Selection> =
      listOf(CompiledField("category", CategoryType.type.notNull(), null, emptyList(), emptyList(),
          categoryFields))

  val categoryErrorFields: List<Selection> =
      listOf(CompiledField("error", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  val categoryPlaceholderFields: List<Selection> =
      listOf(CompiledField("placeholder", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()))

  /**
   * Union selection for categorySummary. Only its content branch nests an object selection
   * (categoryListFields).
   */
  val categorySummaryFields: List<Selection> =
      listOf(CompiledField("__typename", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()),
          InlineFragment(typeCondition = "OfferFormSummaryCategory",
              possibleTypes = listOf("OfferFormSummaryCategory"), selections = categoryListFields),
          InlineFragment(typeCondition = "OfferFormSummaryError",
              possibleTypes = listOf("OfferFormSummaryError"), selections = categoryErrorFields),
          InlineFragment(typeCondition = "OfferFormSummaryPlaceholder",
              possibleTypes = listOf("OfferFormSummaryPlaceholder"), selections =
              categoryPlaceholderFields))

  /**
   * Content fields for conditionSummary. name and value are both non-null strings.
   */
  val valueFields: List<Selection> =
      listOf(CompiledField("name", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
          CompiledField("value", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  val valueErrorFields: List<Selection> =
      listOf(CompiledField("error", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  val valuePlaceholderFields: List<Selection> =
      listOf(CompiledField("placeholder", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()))

  /**
   * Like the other NamedValueSummary fields, the content branch is OfferFormSummaryNamedValue with
   * non-null name and value.
   */
  val conditionSummaryFields: List<Selection> =
      listOf(CompiledField("__typename", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()),
          InlineFragment(typeCondition = "OfferFormSummaryNamedValue",
              possibleTypes = listOf("OfferFormSummaryNamedValue"), selections = valueFields),
          InlineFragment(typeCondition = "OfferFormSummaryError",
              possibleTypes = listOf("OfferFormSummaryError"), selections = valueErrorFields),
          InlineFragment(typeCondition = "OfferFormSummaryPlaceholder",
              possibleTypes = listOf("OfferFormSummaryPlaceholder"), selections =
              valuePlaceholderFields))

  /**
   * Item fields for each entry in the parameters list.
   */
  val parametersFields: List<Selection> =
      listOf(CompiledField("name", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
          CompiledField("value", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  /**
   * A non-null list with nullable items ([OfferFormSummaryNamedValue]!). Each item that is present
   * has a non-null name and value.
   */
  val parametersListFields: List<Selection> =
      listOf(CompiledField("parameters", OfferFormSummaryNamedValue.type.list().notNull(), null,
          emptyList(), emptyList(), parametersFields))

  val parametersErrorFields: List<Selection> =
      listOf(CompiledField("error", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  val parametersPlaceholderFields: List<Selection> =
      listOf(CompiledField("placeholder", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()))

  /**
   * Union selection for parametersSummary. Its content branch nests a list of name/value pairs.
   */
  val parametersSummaryFields: List<Selection> =
      listOf(CompiledField("__typename", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()),
          InlineFragment(typeCondition = "OfferFormSummaryParameters",
              possibleTypes = listOf("OfferFormSummaryParameters"), selections = parametersListFields),
          InlineFragment(typeCondition = "OfferFormSummaryError",
              possibleTypes = listOf("OfferFormSummaryError"), selections = parametersErrorFields),
          InlineFragment(typeCondition = "OfferFormSummaryPlaceholder",
              possibleTypes = listOf("OfferFormSummaryPlaceholder"), selections =
              parametersPlaceholderFields))

  val namedValueFields: List<Selection> =
      listOf(CompiledField("name", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
          CompiledField("value", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  val namedValueErrorFields: List<Selection> =
      listOf(CompiledField("error", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  val namedValuePlaceholderFields: List<Selection> =
      listOf(CompiledField("placeholder", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()))

  /**
   * The union pattern is the same as conditionSummary. It uses its own copies of the field lists,
   * so editing namedValueFields leaves conditionSummary unchanged.
   */
  val offerTypeSummaryFields: List<Selection> =
      listOf(CompiledField("__typename", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()),
          InlineFragment(typeCondition = "OfferFormSummaryNamedValue",
              possibleTypes = listOf("OfferFormSummaryNamedValue"), selections = namedValueFields),
          InlineFragment(typeCondition = "OfferFormSummaryError",
              possibleTypes = listOf("OfferFormSummaryError"), selections = namedValueErrorFields),
          InlineFragment(typeCondition = "OfferFormSummaryPlaceholder",
              possibleTypes = listOf("OfferFormSummaryPlaceholder"), selections =
              namedValuePlaceholderFields))

  val priceFields: List<Selection> =
      listOf(CompiledField("name", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
          CompiledField("value", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  val priceErrorFields: List<Selection> =
      listOf(CompiledField("error", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  val pricePlaceholderFields: List<Selection> =
      listOf(CompiledField("placeholder", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()))

  /**
   * Shares the NamedValueSummary union. priceSummary is non-null in summaryFieldList, so one of
   * the three branches is always present.
   */
  val priceSummaryFields: List<Selection> =
      listOf(CompiledField("__typename", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()),
          InlineFragment(typeCondition = "OfferFormSummaryNamedValue",
              possibleTypes = listOf("OfferFormSummaryNamedValue"), selections = priceFields),
          InlineFragment(typeCondition = "OfferFormSummaryError",
              possibleTypes = listOf("OfferFormSummaryError"), selections = priceErrorFields),
          InlineFragment(typeCondition = "OfferFormSummaryPlaceholder",
              possibleTypes = listOf("OfferFormSummaryPlaceholder"), selections =
              pricePlaceholderFields))

  val quantityFields: List<Selection> =
      listOf(CompiledField("name", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
          CompiledField("value", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  val quantityErrorFields: List<Selection> =
      listOf(CompiledField("error", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  val quantityPlaceholderFields: List<Selection> =
      listOf(CompiledField("placeholder", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()))

  /**
   * Shares the NamedValueSummary union. quantitySummary is nullable in summaryFieldList, so the
   * whole union may be absent.
   */
  val quantitySummaryFields: List<Selection> =
      listOf(CompiledField("__typename", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()),
          InlineFragment(typeCondition = "OfferFormSummaryNamedValue",
              possibleTypes = listOf("OfferFormSummaryNamedValue"), selections = quantityFields),
          InlineFragment(typeCondition = "OfferFormSummaryError",
              possibleTypes = listOf("OfferFormSummaryError"), selections = quantityErrorFields),
          InlineFragment(typeCondition = "OfferFormSummaryPlaceholder",
              possibleTypes = listOf("OfferFormSummaryPlaceholder"), selections =
              quantityPlaceholderFields))

  val locationFields: List<Selection> =
      listOf(CompiledField("name", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
          CompiledField("value", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  val locationErrorFields: List<Selection> =
      listOf(CompiledField("error", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  val locationPlaceholderFields: List<Selection> =
      listOf(CompiledField("placeholder", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()))

  /**
   * Shares the NamedValueSummary union. locationSummary is non-null in summaryFieldList.
   */
  val locationSummaryFields: List<Selection> =
      listOf(CompiledField("__typename", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()),
          InlineFragment(typeCondition = "OfferFormSummaryNamedValue",
              possibleTypes = listOf("OfferFormSummaryNamedValue"), selections = locationFields),
          InlineFragment(typeCondition = "OfferFormSummaryError",
              possibleTypes = listOf("OfferFormSummaryError"), selections = locationErrorFields),
          InlineFragment(typeCondition = "OfferFormSummaryPlaceholder",
              possibleTypes = listOf("OfferFormSummaryPlaceholder"), selections =
              locationPlaceholderFields))

  val deliveryFields: List<Selection> =
      listOf(CompiledField("name", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
          CompiledField("value", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  val deliveryErrorFields: List<Selection> =
      listOf(CompiledField("error", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  val deliveryPlaceholderFields: List<Selection> =
      listOf(CompiledField("placeholder", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()))

  /**
   * Shares the NamedValueSummary union. deliveryOptionsSummary is nullable in summaryFieldList.
   */
  val deliveryOptionsSummaryFields: List<Selection> =
      listOf(CompiledField("__typename", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()),
          InlineFragment(typeCondition = "OfferFormSummaryNamedValue",
              possibleTypes = listOf("OfferFormSummaryNamedValue"), selections = deliveryFields),
          InlineFragment(typeCondition = "OfferFormSummaryError",
              possibleTypes = listOf("OfferFormSummaryError"), selections = deliveryErrorFields),
          InlineFragment(typeCondition = "OfferFormSummaryPlaceholder",
              possibleTypes = listOf("OfferFormSummaryPlaceholder"), selections =
              deliveryPlaceholderFields))

  val contactFields: List<Selection> =
      listOf(CompiledField("name", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
          CompiledField("value", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  val contactErrorFields: List<Selection> =
      listOf(CompiledField("error", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  val contactPlaceholderFields: List<Selection> =
      listOf(CompiledField("placeholder", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()))

  /**
   * Shares the NamedValueSummary union. contactInfoSummary is non-null in summaryFieldList.
   */
  val contactInfoSummaryFields: List<Selection> =
      listOf(CompiledField("__typename", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()),
          InlineFragment(typeCondition = "OfferFormSummaryNamedValue",
              possibleTypes = listOf("OfferFormSummaryNamedValue"), selections = contactFields),
          InlineFragment(typeCondition = "OfferFormSummaryError",
              possibleTypes = listOf("OfferFormSummaryError"), selections = contactErrorFields),
          InlineFragment(typeCondition = "OfferFormSummaryPlaceholder",
              possibleTypes = listOf("OfferFormSummaryPlaceholder"), selections =
              contactPlaceholderFields))

  val promotionFields: List<Selection> =
      listOf(CompiledField("name", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
          CompiledField("value", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  val promotionErrorFields: List<Selection> =
      listOf(CompiledField("error", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  val promotionPlaceholderFields: List<Selection> =
      listOf(CompiledField("placeholder", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()))

  /**
   * Shares the NamedValueSummary union. promotionSummary is nullable in summaryFieldList.
   */
  val promotionSummaryFields: List<Selection> =
      listOf(CompiledField("__typename", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()),
          InlineFragment(typeCondition = "OfferFormSummaryNamedValue",
              possibleTypes = listOf("OfferFormSummaryNamedValue"), selections = promotionFields),
          InlineFragment(typeCondition = "OfferFormSummaryError",
              possibleTypes = listOf("OfferFormSummaryError"), selections = promotionErrorFields),
          InlineFragment(typeCondition = "OfferFormSummaryPlaceholder",
              possibleTypes = listOf("OfferFormSummaryPlaceholder"), selections =
              promotionPlaceholderFields))

  /**
   * Item fields for each entry in the publicationPackage list.
   */
  val publicationPackageFields: List<Selection> =
      listOf(CompiledField("name", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()),
          CompiledField("value", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  /**
   * publicationPackage is a list, not a single value. It uses the same nullability as parameters:
   * the list is non-null and its items are nullable.
   */
  val publicationPackageListFields: List<Selection> =
      listOf(CompiledField("publicationPackage", OfferFormSummaryNamedValue.type.list().notNull(), null,
          emptyList(), emptyList(), publicationPackageFields))

  val publicationErrorFields: List<Selection> =
      listOf(CompiledField("error", StringType.type.notNull(), null, emptyList(), emptyList(), emptyList()))

  val publicationPlaceholderFields: List<Selection> =
      listOf(CompiledField("placeholder", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()))

  /**
   * Same three-way union as the other summaries. The content branch here is
   * OfferFormSummaryPublicationPackage, not OfferFormSummaryNamedValue.
   */
  val publicationPackageSummaryFields: List<Selection> =
      listOf(CompiledField("__typename", StringType.type.notNull(), null, emptyList(), emptyList(),
          emptyList()),
          InlineFragment(typeCondition = "OfferFormSummaryPublicationPackage",
              possibleTypes = listOf("OfferFormSummaryPublicationPackage"), selections =
              publicationPackageListFields),
          InlineFragment(typeCondition = "OfferFormSummaryError",
              possibleTypes = listOf("OfferFormSummaryError"), selections = publicationErrorFields),
          InlineFragment(typeCondition = "OfferFormSummaryPlaceholder",
              possibleTypes = listOf("OfferFormSummaryPlaceholder"), selections =
              publicationPlaceholderFields))

  /**
   * The summaries differ in nullability. automatedOfferAlert, conditionSummary, offerTypeSummary,
   * quantitySummary, deliveryOptionsSummary, promotionSummary and publicationPackageSummary may be
   * null; all the others are non-null. Changing notNull here changes what the response parser
   * accepts, so the consuming model has to change with it.
   */
  val summaryFieldList: List<Selection> =
      listOf(CompiledField("automatedOfferAlert", AutomatedOfferAlert.type, null, emptyList(),
          emptyList(), errorFields),
          CompiledField("photosSummary", PhotosSummary.type.notNull(), null, emptyList(), emptyList(),
              photosSummaryFields),
          CompiledField("nameSummary", NameSummary.type.notNull(), null, emptyList(), emptyList(),
              nameSummaryFields),
          CompiledField("descriptionSummary", DescriptionSummaryType.type.notNull(), null, emptyList(),
              emptyList(), descriptionSummaryFields),
          CompiledField("categorySummary", CategorySummaryType.type.notNull(), null, emptyList(),
              emptyList(), categorySummaryFields),
          CompiledField("conditionSummary", NamedValueSummary.type, null, emptyList(), emptyList(),
              conditionSummaryFields),
          CompiledField("parametersSummary", ParametersSummary.type.notNull(), null, emptyList(),
              emptyList(), parametersSummaryFields),
          CompiledField("offerTypeSummary", NamedValueSummary.type, null, emptyList(), emptyList(),
              offerTypeSummaryFields),
          CompiledField("priceSummary", NamedValueSummary.type.notNull(), null, emptyList(), emptyList(),
              priceSummaryFields),
          CompiledField("quantitySummary", NamedValueSummary.type, null, emptyList(), emptyList(),
              quantitySummaryFields),
          CompiledField("locationSummary", NamedValueSummary.type.notNull(), null, emptyList(),
              emptyList(), locationSummaryFields),
          CompiledField("deliveryOptionsSummary", NamedValueSummary.type, null, emptyList(), emptyList(),
              deliveryOptionsSummaryFields),
          CompiledField("contactInfoSummary", NamedValueSummary.type.notNull(), null, emptyList(),
              emptyList(), contactInfoSummaryFields),
          CompiledField("promotionSummary", NamedValueSummary.type, null, emptyList(), emptyList(),
              promotionSummaryFields),
          CompiledField("publicationPackageSummary", PublicationPackageSummary.type, null, emptyList(),
              emptyList(), publicationPackageSummaryFields))

  /**
   * Top-level selection. Its two arguments are bound to the variables offerData and offerFormSteps
   * by name. Any operation that uses this list must declare variables with exactly those names, or
   * the server rejects the query. The field is non-null, so a null offerFormSummary fails the
   * whole field rather than arriving as a null value.
   */
  val offerFormSummaryField: List<Selection> =
      listOf(CompiledField("offerFormSummary", OfferFormSummary.type.notNull(), null, emptyList(),
          listOf(Argument(name = "offerData",
              value = GraphqlVariableArgument("offerData")),
              Argument(name = "offerFormSteps",
                  value = GraphqlVariableArgument("offerFormSteps"))),
          summaryFieldList))
}
