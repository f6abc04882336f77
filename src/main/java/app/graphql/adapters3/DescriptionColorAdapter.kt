/*
 * Reads and writes an RGB colour for DescriptionsMetadata. Its JSON uses the short keys r, g and
 * b, while the Kotlin fields are red, green and blue.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object DescriptionColorAdapter : Adapter<DescriptionsMetadata.Color2> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DescriptionsMetadata.Color2 {
    var red: Int? = null
    var green: Int? = null
    var blue: Int? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> red = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> green = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> blue = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // All three channels are required. For example, {"r":255,"g":0} leaves blue null, so the !! on
    // it throws. No range check is made, so any Int is accepted.
    return DescriptionsMetadata.Color2(red!!, green!!, blue!!)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DescriptionsMetadata.Color2,
  ) {
    // The short keys are written here so that the output reads back through RESPONSE_NAMES.
    writer.name("r")
    IntAdapter.toJson(writer, customScalarAdapters, value.red)
    writer.name("g")
    IntAdapter.toJson(writer, customScalarAdapters, value.green)
    writer.name("b")
    IntAdapter.toJson(writer, customScalarAdapters, value.blue)
  }

  public val RESPONSE_NAMES: List<String> = listOf("r", "g", "b")
}
