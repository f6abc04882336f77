/*
 * Maps one condition entry of ParametersMetadataQuery, made of condition, description and title
 * strings, to and from JSON. Keys may arrive in any order, a key outside the three is not stored,
 * and a repeated key keeps its last value.
 */
package app.graphql.adapters2

import app.graphql2.ParametersMetadataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object OfferFormMessageAdapter : Adapter<ParametersMetadataQuery.ConditionsMetadatum> {
  public val responseNames: List<String> = listOf("condition", "description", "title")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ParametersMetadataQuery.ConditionsMetadatum {
    var condition: String?  = null
    var description: String?  = null
    var title: String?  = null
    while (true) {
      when (reader.selectName(responseNames)) {
        // StringAdapter is the non-null string adapter, so none of these three may be JSON null.
        0 -> condition= StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> description= StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> title= StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each !! throws NullPointerException when its key never appeared;
    // {"condition":"new","title":"New"} fails on description.
    return ParametersMetadataQuery.ConditionsMetadatum(
      condition = condition!!,
      description = description!!,
      title = title!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ParametersMetadataQuery.ConditionsMetadatum
  ) {
    // All three keys are written every time, in responseNames order.
    writer.name("condition")
    StringAdapter.toJson(writer, customScalarAdapters, value.condition)
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
