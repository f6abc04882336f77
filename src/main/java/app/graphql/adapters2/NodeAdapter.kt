/*
 * Reads a parameter node in two passes over one JSON object. The loop takes __typename, then the
 * reader is rewound and ParameterAdapter2 parses the saved-parameter fields from that same object.
 * toJson mirrors this by writing __typename and then the fragment's fields, with no wrapping name.
 */
package app.graphql.adapters2

import app.graphql.adapters3.ParameterAdapter2
import app.graphql2.ParametersMetadataQuery.Parameter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NodeAdapter : Adapter<Parameter> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Parameter {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment is read from the same object again
    reader.rewind()
    // The fragment is parsed before typename is checked. An object lacking __typename therefore
    // still goes through ParameterAdapter2 and only fails at typename!! when Parameter is built.
    val _savedParameter = ParameterAdapter2.fromJson(reader, customScalarAdapters)

    return Parameter(
      __typename = typename!!,
      savedParameter = _savedParameter
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Parameter) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ParameterAdapter2.FIELD_NAMES
    ParameterAdapter2.toJson(writer, customScalarAdapters, value.savedParameter)
  }
}
