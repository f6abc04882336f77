/*
 * Defines a GraphQL query that fetches similar-offer data for the offer form, optionally for a
 * given sourceId. The query text in document(), the selection tree from OfferFormSelections2 and
 * SimilarOfferDataAdapter are what the Apollo runtime uses to send the request and read the
 * response into Data. The response takes one of two shapes, chosen by type: a non-owner variant
 * with a few listing fields, or an owner variant that adds photos, delivery, location, contact
 * info, pricing and publication details. Variables are written only when sourceId is present.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import app.graphql.adapters2.SimilarOfferDataAdapter
import app.graphql.adapters3.CategoryItem
import app.graphql.adapters3.PhotoDetails
import app.graphql.adapters3.SavedParameter
import app.graphql.selections.OfferFormSelections2
import app.schema.QueryType
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType
import java.io.IOException

/**
 * Because sourceId defaults to Optional.Absent, the variable is left out unless the caller wraps a
 * value; Optional.Present(null) sends an explicit null instead.
 */
data class OfferFormSimilarOfferDataQuery(
  val sourceId: Optional<String?> = Optional.Absent,
) : Query<OfferFormSimilarOfferDataQuery.Data> {
  /**
   * The selection tree is taken from OfferFormSelections2 rather than built here, so it must stay
   * in step with document() and the models below.
   */
  override fun rootField(): CompiledField {
    val selections: List<CompiledSelection> =
    OfferFormSelections2.similarOfferDataSelections
    
    return CompiledField.Builder(
      name = "data",
      type = QueryType.type
    ).selections(selections).build()
  }

  /**
   * obj() wraps SimilarOfferDataAdapter as the adapter for the JSON object that holds the query
   * result.
   */
  override fun adapter(): Adapter<Data> {
    return SimilarOfferDataAdapter.obj()
  }

  /**
   * Each inline fragment on a concrete type fills one of the on* fields of
   * OfferFormSimilarOfferData. The named fragments CategoryItem, SavedParameter, Photo and
   * ContactInfo map to the wrapped types of the same names.
   */
  override fun document(): String = "query OfferFormSimilarOfferData(\$sourceId: String) { offerFormSimilarOfferData(sourceId: \$sourceId) { __typename ... on OfferFormNonOwnerSimilarOfferData { category { __typename ...CategoryItem } condition name parameters { __typename ...SavedParameter } priceNegotiable type productId } ... on OfferFormOwnerSimilarOfferData { category { __typename ...CategoryItem } condition photos { __typename ...Photo } mainPhotoId deliveryOptions { id priceCents parcelSize } description location { id locationDescription sourceDescription } name parameters { __typename ...SavedParameter } contactInfo { __typename ...ContactInfo } priceCents priceNegotiable promotionId productId publicationPackage { id upgrades } quantity type } } }  fragment CategoryItem on Category { id breadcrumbs hasSubcategories iconUrl name isHidden supportedFormsOfSale supportedOfferFormType }  fragment SavedParameter on SavedParameter { id type name value { __typename ... on SavedParameterValueText { text } ... on SavedParameterValueTextRange { textRangeEnd textRangeStart } ... on SavedParameterValueSelections { selections labels } } }  fragment Photo on Photo { id imageUrl originalUrl thumb150 }  fragment ContactInfo on OfferFormContactInfo { email { display value } phoneNumber { display value } }"

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters) {
    // An absent variable is left out of the request entirely
    if (sourceId is Optional.Present) {
      writer.name("sourceId")
      // present() lets the nullable string adapter take the Optional.Present value. A null inside
      // it is written as JSON null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, sourceId)
    }
  }

  /**
   * This matches the operation name declared in document().
   */
  override fun name(): String = "OfferFormSimilarOfferData"

  /**
   * A fixed string is returned as the operation id. Nothing in this class derives it from
   * document().
   */
  override fun id(): String = "986891d3da37bc59bce20d28d72252cc9081252c89a690b159592698ef2ad89a"

  data class Data(
    val offerFormSimilarOfferData: OfferFormSimilarOfferData,
  ) : Query.Data
  data class Category(
    val __typename: String,
    val categoryItem: CategoryItem,
  )
  data class Parameter(
    val __typename: String,
    val savedParameter: SavedParameter,
  )
  /**
   * These fields are read when the response type is OfferFormNonOwnerSimilarOfferData. This
   * variant carries no photos, location, contact info or price in cents.
   */
  data class OnOfferFormNonOwnerSimilarOfferData(
    val category: Category,
    val condition: String,
    val name: String,
    val parameters: List<Parameter>,
    val priceNegotiable: Boolean,
    val type: OfferType,
    val productId: Any?,
  )
/**
 * Category1 has the same shape as Category but serves the owner branch, so each fragment keeps its
 * own model.
 */
data class Category1(
    val __typename: String,
    val categoryItem: CategoryItem,
  )

  data class Photo(
    val __typename: String,
    val photo: PhotoDetails,
  )
  /**
   * parcelSize may be null, while priceCents is always an Int.
   */
  data class DeliveryOption(
    val id: Any,
    val priceCents: Int,
    val parcelSize: String?,
  )
  data class Location(
    val id: Any,
    val locationDescription: String,
    val sourceDescription: String?,
  )
  data class Parameter1(
    val __typename: String,
    val savedParameter: SavedParameter,
  )
  data class ContactInfo(
    val __typename: String,
    val contactInfo: app.graphql.adapters3.ContactInfo,
  )
  data class PublicationPackage(
    val id: Any,
    val upgrades: List<String?>?,
  )
/**
 * These fields are read when the response type is OfferFormOwnerSimilarOfferData. Only
 * description, mainPhotoId, promotionId, productId and publicationPackage may be null here.
 */
data class OnOfferFormOwnerSimilarOfferData(
    val category: Category1,
    val condition: String,
    val photos: List<Photo>,
    val mainPhotoId: Any?,
    val deliveryOptions: List<DeliveryOption>,
    val description: String?,
    val location: Location,
    val name: String,
    val parameters: List<Parameter1>,
    val contactInfo: ContactInfo,
    val priceCents: Int,
    val priceNegotiable: Boolean,
    val promotionId: Any?,
    val productId: Any?,
    val publicationPackage: PublicationPackage?,
    val quantity: Int,
    val type: OfferType,
  )

  /**
   * __typename carries the concrete response type, so callers can tell which of the two nullable
   * variant fields applies.
   */
  data class OfferFormSimilarOfferData(
    val __typename: String,
    val onOfferFormNonOwnerSimilarOfferData: OnOfferFormNonOwnerSimilarOfferData?,
    val onOfferFormOwnerSimilarOfferData: OnOfferFormOwnerSimilarOfferData?,
  )

    // Adapters name this model NonOwnerCategory.
    typealias NonOwnerCategory = Category

    // Adapters name this model NonOwnerParameter.
    typealias NonOwnerParameter = Parameter

    // Adapters name this model OwnerCategory.
    typealias OwnerCategory = Category1

    // Adapters name this model OwnerParameter.
    typealias OwnerParameter = Parameter1

    // Adapters name this model OwnerParameters.
    typealias OwnerParameters = Parameter1

    // Adapters name this model OwnerAdvertiseBox.
    typealias OwnerAdvertiseBox = Photo

    // Adapters name this model OwnerPublicDeliveryOption.
    typealias OwnerPublicDeliveryOption = DeliveryOption
}
