/*
 * Describes one GraphQL query that loads an offer's form data, optionally chosen by a slug, for an
 * Apollo Kotlin client. The client reads the text, id and name from the companion object and
 * writes variables through serializeVariables. It parses the JSON reply with the adapter from
 * adapter(), which builds Data and the nested models. The nested data classes follow the selection
 * set level by level, and rootField gives the same shape as compiled selections.
 */
package app.graphql2

import app.graphql.selections.OfferFormOfferData as OfferFormOfferDataSelections

import app.graphql.adapters2.OfferFormOfferDataAdapter
import app.schema.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import pl.ixdavia.android.lokalnie.`data`.networking.model.type.OfferType

/**
 * offerSlug has three states: Absent by default, Present(null) and Present with a value. Since it
 * is the only constructor property, two queries are equal exactly when their slugs are.
 */
data class OfferDataQuery(val offerSlug: Optional<String?> = Optional.Absent) :
  Query<OfferDataQuery.Data>
{
  /**
   * These three return companion constants, so every instance reports the same id, text and name
   * whatever its slug.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // An absent slug is left out of the variables entirely
    if (offerSlug is Optional.Present) {
      // Present(null) still writes the name here and a JSON null on the next line, so the server
      // gets offerSlug: null. Present("abc") gives offerSlug: "abc".
      writer.name("offerSlug")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, offerSlug)
    }
  }

  /**
   * obj() lets the adapter read the reply as a JSON object. That adapter has to build Data,
   * because nothing in this class parses JSON itself.
   */
  override fun adapter(): Adapter<Data> = OfferFormOfferDataAdapter.obj()

  /**
   * The selections here describe the same shape as the document, rooted at QueryType.type under the
   * "data" field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  )
  .selections(selections = OfferFormOfferDataSelections.offerFormOfferDataSelections)
  .build()

  /**
   * Holds the single root field. It is declared non-null, unlike the optional variable that
   * selects it.
   */
  public data class Data(public val offerFormOfferData: OfferFormOfferData) : Query.Data

  /**
   * Properties typed Any hold ID-like values whose Kotlin type is not fixed here, so callers must
   * cast them. The three quantity counts are read as separate values, and no code here relates
   * them to each other.
   */
  public data class OfferFormOfferData(
    public val offerId: Any,
    public val editable: Boolean,
    public val condition: String,
    public val description: String?,
    public val mainPhotoId: Any,
    public val name: String,
    public val contactInfo: ContactInfo,
    public val euContactInfo: EuContactInfo?,
    public val priceCents: Int,
    public val priceNegotiable: Boolean,
    public val productId: Any?,
    public val promotionId: Any?,
    public val totalQuantity: Int,
    public val soldQuantity: Int,
    public val availableQuantity: Int,
    public val type: OfferType,
    public val category: Category,
    public val location: Location,
    public val deliveryOptions: List<DeliveryOption>,
    public val parameters: List<Parameter>,
    public val energyEfficiencyClass: EnergyEfficiencyClass?,
    public val safetyConditionsDocuments: List<SafetyConditionsDocument>,
    public val photos: List<Photo>,
    public val publicationPackage: PublicationPackage?,
  )

  /**
   * Keeps the reply's __typename beside the fragment model from app.graphql.adapters3, so the
   * fragment fields are reached through contactInfo rather than repeated here.
   */
  public data class ContactInfo(
    public val __typename: String,
    public val contactInfo: app.graphql.adapters3.ContactInfo,
  )

  public data class EuContactInfo(
    public val __typename: String,
    public val euContactInfo: app.graphql.adapters3.EuContactInfo,
  )

  public data class Category(
    public val id: Any,
    public val name: String,
    public val iconUrl: String?,
    public val supportedFormsOfSale: List<OfferType>,
    public val supportedOfferFormType: String,
    public val breadcrumbs: List<String>,
  )

  public data class Location(
    public val id: Any,
    public val locationDescription: String,
    public val sourceDescription: String?,
  )

  public data class DeliveryOption(
    public val id: Any,
    public val priceCents: Int,
    public val parcelSize: String?,
  )

  public data class Parameter(
    public val __typename: String,
    public val savedParameter: app.graphql.adapters3.SavedParameter,
  )

  /**
   * Both the list and its entries are nullable, so parameters may be null, empty, or contain null
   * gaps.
   */
  public data class EnergyEfficiencyClass(
    public val informationCard: InformationCard?,
    public val parameters: List<Parameter1?>?,
  )

  public data class InformationCard(
    public val id: Any?,
    public val name: String?,
  )

  /**
   * Same shape as Parameter, kept as its own type for the entries selected under
   * energyEfficiencyClass.
   */
  public data class Parameter1(
    public val __typename: String,
    public val savedParameter: app.graphql.adapters3.SavedParameter,
  )

  public data class SafetyConditionsDocument(
    public val id: Any,
    public val name: String,
  )

  public data class Photo(
    public val id: Any,
    public val imageUrl: String,
    public val originalUrl: String,
    public val thumb150: String,
  )

  /**
   * A null upgrades list and an empty one are distinct values.
   */
  public data class PublicationPackage(
    public val id: Any,
    public val upgrades: List<String>?,
  )

  public companion object {
    // Returned by id() and paired with OPERATION_DOCUMENT; both describe the same operation.
    public const val OPERATION_ID: String =
        "0a97538f5a865051fd07e32b4117bc7aa9c1307203c3782babc21f26acb96c7e"

    // This is a getter rather than a const. Escaped dollar signs keep $offerSlug as GraphQL
    // variable text instead of a Kotlin template. The ContactInfo, EuContactInfo and
    // SavedParameter fragments follow the query, and SavedParameter is spread into both parameter
    // lists.
    public val OPERATION_DOCUMENT: String
      get() = "query OfferData(\$offerSlug: String) { offerFormOfferData(offerSlug: \$offerSlug) { offerId editable condition description mainPhotoId condition name contactInfo { __typename ...ContactInfo } euContactInfo { __typename ...EuContactInfo } priceCents priceNegotiable productId promotionId totalQuantity soldQuantity availableQuantity type category { id name iconUrl supportedFormsOfSale supportedOfferFormType breadcrumbs } location { id locationDescription sourceDescription } deliveryOptions { id priceCents parcelSize } parameters { __typename ...SavedParameter } energyEfficiencyClass { informationCard { id name } parameters { __typename ...SavedParameter } } safetyConditionsDocuments { id name } photos { id imageUrl originalUrl thumb150 } publicationPackage { id upgrades } } }  fragment ContactInfo on OfferFormContactInfo { email { display value } phoneNumber { display value } }  fragment EuContactInfo on OfferFormEuContactInfo { name address city zipCode email phoneNumber }  fragment SavedParameter on SavedParameter { id type name value { __typename ... on SavedParameterValueText { text } ... on SavedParameterValueTextRange { textRangeEnd textRangeStart } ... on SavedParameterValueSelections { selections labels } } }"

    // Matches the name after the query keyword in OPERATION_DOCUMENT.
    public const val OPERATION_NAME: String = "OfferData"
  }

    // Adapters name this model OfferFormData3.
    typealias OfferFormData3 = InformationCard

    // Adapters name this model EnergyParameter.
    typealias EnergyParameter = Parameter1
}
