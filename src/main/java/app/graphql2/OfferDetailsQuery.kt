/*
 * Builds a GraphQL query that fetches one offer item, selected by an offer id or a slug, with its
 * title, id, follow flag, photos, main photo and content restrictions. The two constructor values
 * are the query's optional variables, and serializeVariables writes them out. document() and id()
 * give the operation text and its fixed identifier. adapter() reads the response into the nested
 * Data model through OfferItemAdapter, and rootField() describes the same selections through
 * OfferItemData.
 */
package app.graphql2

import app.graphql.adapters2.OfferItemAdapter
import app.graphql.selections.OfferItemData
import app.schema.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import pl.ixdavia.android.lokalnie.data.networking.model.type.ContentRestrictions

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "UNCHECKED_CAST",
    "UNUSED_EXPRESSION",
)
data class OfferDetailsQuery(
  val offerId: Optional<Any?> = Optional.Absent,
  val offerSlug: Optional<String?> = Optional.Absent,
) : Query<OfferDetailsQuery.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type,
  )
  .selections(selections = OfferItemData.offerItemRootSelections)
  .build()

  /**
   * The false flag leaves the response unbuffered, so OfferItemAdapter reads fields straight from
   * the JSON stream.
   */
  override fun adapter(): Adapter<Data> = ObjectAdapter(OfferItemAdapter, false)

  /**
   * This fixed identifier is paired with document(), so keep the two in step whenever the query
   * text is edited.
   */
  override fun id(): String =
      "4e1e351acba1f7826ed5fb747264ae1555eca63f6931273e877717a5a4ce1584"

  /**
   * ${'$'} emits a literal dollar sign, so Kotlin does not treat the GraphQL variables as string
   * templates. Both variables are nullable in the query, so offerId or offerSlug may be sent
   * alone.
   */
  override fun document(): String =
      "query OfferDetails(${'$'}offerId: BinaryId, ${'$'}offerSlug: String) { offerItem(offerId: ${'$'}offerId, offerSlug: ${'$'}offerSlug) { title offerId followed photos { originalUrl id } mainPhoto { originalUrl id } contentRestrictions } }"

  // Only variables that are present get written.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Absent leaves the key out of the JSON entirely, while Present(null) still writes offerId
    // with a JSON null value.
    if (offerId is Optional.Present) {
      writer.name("offerId")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, offerId)
    }
    if (offerSlug is Optional.Present) {
      writer.name("offerSlug")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, offerSlug)
    }
  }

  override fun name(): String = "OfferDetails"

  data class Data(
    val offerItem: OfferItem,
  ) : Query.Data

  /**
   * contentRestrictions is the only nullable field, and every other field must be in the response
   * for parsing to yield an OfferItem.
   */
  data class OfferItem(
    val title: String,
    val offerId: Any,
    val followed: Boolean,
    val photos: List<Photo>,
    val mainPhoto: MainPhoto,
    val contentRestrictions: ContentRestrictions?,
  )

  data class Photo(
    val originalUrl: String,
    val id: Any,
  )

  data class MainPhoto(
    val originalUrl: String,
    val id: Any,
  )
}
