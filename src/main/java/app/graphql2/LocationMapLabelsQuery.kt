package app.graphql2

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.adapters2.OfferFormMetadataAdapter3
import app.graphql.selections.LocationMapFields
import app.schema.QueryType
import java.io.IOException

/**
 * categoryId defaults to Optional.Absent, so a query built without arguments writes no categoryId
 * variable.
 */
data class LocationMapLabelsQuery(
  val categoryId: Optional<Any?> = Optional.Absent
) : Query<LocationMapLabelsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Root "data" field of the query type with this operation's selections
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", QueryType.type).selections(LocationMapFields.root).build()

  override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(OfferFormMetadataAdapter3, false)

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Only an Optional.Present value is written. Any other value leaves the BinaryId variable out of the
    // request instead of sending it.
    if (categoryId is Optional.Present) {
      writer.name("categoryId")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, categoryId)
    }
  }

  companion object {
    private val OPERATION_ID: String =
        "bf57b57916155a9ada80d654c8a94a5fa3a1f126148e1df0529e01b2cf71a00e"

    private val OPERATION_DOCUMENT = "query LocationMapLabels(\$categoryId: BinaryId) { offerFormMetadata(categoryId: \$categoryId) { locationMapTitle locationMapDescription locationMapPickActionTitle locationMapPickActionShortTitle } }"

    private val OPERATION_NAME: String = "LocationMapLabels"
  }

  /**
   * These four non-null String properties mirror the four fields selected in OPERATION_DOCUMENT,
   * so the two must change together.
   */
  data class OfferFormMetadata(
    val locationMapTitle: String,
    val locationMapDescription: String,
    val locationMapPickActionTitle: String,
    val locationMapPickActionShortTitle: String
  )

  data class Data(
    val offerFormMetadata: OfferFormMetadata
  ) : Query.Data
}
