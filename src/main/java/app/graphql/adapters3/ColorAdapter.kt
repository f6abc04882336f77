/*
 * Converts a badge background color between a JSON object with integer r, g and b fields and
 * Badge.BackgroundColor. BannerAdapter reaches it through obj(), which supplies the surrounding
 * object braces.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonWriter

object ColorAdapter : Adapter<Badge.BackgroundColor> {
  override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
  ): Badge.BackgroundColor {
    var r: kotlin.Int? = null
    var g: kotlin.Int? = null
    var b: kotlin.Int? = null

    while (true) {
      // Indexes 0, 1 and 2 map to r, g and b in RESPONSE_NAMES order, so reordering that list
      // means moving these branches too.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> r = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> g = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> b = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // All three channels are required, and a missing or null one throws. No range check is made,
    // so any integer the server sends is kept as it is.
    return Badge.BackgroundColor(
      r = r!!,
      g = g!!,
      b = b!!
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Badge.BackgroundColor,
  ) {
    writer.name("r")
    IntAdapter.toJson(writer, customScalarAdapters, value.r)
    writer.name("g")
    IntAdapter.toJson(writer, customScalarAdapters, value.g)
    writer.name("b")
    IntAdapter.toJson(writer, customScalarAdapters, value.b)
  }

  val RESPONSE_NAMES: List<String> = listOf("r", "g", "b")
}
